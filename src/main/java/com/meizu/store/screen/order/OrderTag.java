/*
 * Declares an empty marker interface with no members.
 */
package com.meizu.store.screen.order;

public interface OrderTag {
}
