/*
 * Plain RecyclerView holder that only wraps a given view and does no binding.
 */
package com.meizu.store.widget.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SimpleHolder extends RecyclerView.ViewHolder {
    public SimpleHolder(View itemView) {
        super(itemView);
    }
}
