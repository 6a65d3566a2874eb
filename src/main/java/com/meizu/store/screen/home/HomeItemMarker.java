/*
 * Declares no methods; it only tags the types that implement it.
 */
package com.meizu.store.screen.home;

public interface HomeItemMarker {

}
