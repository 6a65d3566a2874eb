/*
 * Empty marker interface for the category screen package; it declares no members.
 */
package com.meizu.store.screen.category;

public interface CategoryMarker {
}
