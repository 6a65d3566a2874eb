/*
 * An empty marker interface that declares no methods.
 */
package com.meizu.store.screen.main;

public interface MainMarker{
}
