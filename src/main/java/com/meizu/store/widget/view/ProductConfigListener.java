package com.meizu.store.widget.view;

/**
 * Receives choices from config items. The bean argument is the config id.
 */
public interface ProductConfigListener {
    
    public void onPackageSelected(String packageName);
    
    public void onConfigItemSelected(String bean, int itemId);
    
}
