/*
 * Callback that receives a selected position as an int index.
 */
package com.meizu.store.widget.view;

public interface PositionListener {
    
    public void onPositionSelected(int position);
    
}
