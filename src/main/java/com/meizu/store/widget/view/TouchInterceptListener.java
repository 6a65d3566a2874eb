/*
 * Two hooks that each take a MotionEvent and return a boolean result.
 */
package com.meizu.store.widget.view;

import android.view.MotionEvent;

public interface TouchInterceptListener {
    
    public boolean onInterceptTouch(MotionEvent event);
    
    public boolean onTouchHandled(MotionEvent event);
    
}
