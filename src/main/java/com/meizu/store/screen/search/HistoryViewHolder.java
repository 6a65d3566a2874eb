/*
 * Caches a history row's title view and the adapter that created it.
 */
package com.meizu.store.screen.search;

import android.widget.TextView;

final class HistoryViewHolder {
    final HistoryAdapter adapter;
    public TextView titleText;

    HistoryViewHolder(HistoryAdapter adapter) {
        this.adapter = adapter;
    }
}
