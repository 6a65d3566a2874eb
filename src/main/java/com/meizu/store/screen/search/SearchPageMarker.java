/*
 * Declares an empty public interface with no methods to implement.
 */
package com.meizu.store.screen.search;

public interface SearchPageMarker {
}
