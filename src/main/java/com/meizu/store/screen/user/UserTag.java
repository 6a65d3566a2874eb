/*
 * Declares an empty interface with no methods, constants or supertypes.
 */
package com.meizu.store.screen.user;

public interface UserTag {
}
