/*
 * Holds the request code that ProductFragment.onActivityResult matches before forwarding results
 * to the presenter.
 */
package com.meizu.store.screen.detail.product;

public interface ProductRequestCodes {
    public static final int REQUEST_CODE_RESULT = 110;
}
