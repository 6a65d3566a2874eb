/*
 * Declares a final class with no members and no behaviour.
 */
package com.meizu.store.util;

public final class EmptyHolder {}
