/*
 * Forwards a hot word click to the view's itemClickListener. The listener is read at click time,
 * and the click is dropped while none is set.
 */
package com.meizu.store.widget.view;

import android.view.View;

class HotWordsClickListener implements View.OnClickListener {
    
    final HotWordsView hotWordsView;
    
    HotWordsClickListener(HotWordsView view) {
        super();
        this.hotWordsView = view;
    }

    @Override
    public void onClick(View v) {
        if (hotWordsView.itemClickListener != null) {
            hotWordsView.itemClickListener.onClick(v);
        }
    }

}
