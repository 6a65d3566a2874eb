/*
 * Empty marker interface for the detail screen package, with no members.
 */
package com.meizu.store.screen.detail;

public interface DetailMarker {
}
