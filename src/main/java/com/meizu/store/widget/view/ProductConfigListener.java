package com.meizu.store.widget.view;

/**
 * Receives choices from config items.
 */
public interface ProductConfigListener {
    
    public void onPackageSelected(String packageName);
    
    public void onConfigItemSelected(String configId, int itemId);
    
}
