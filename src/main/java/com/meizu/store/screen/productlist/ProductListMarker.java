/*
 * An empty interface that declares no methods.
 */
package com.meizu.store.screen.productlist;

public interface ProductListMarker {
}
