/*
 * Declares an empty public class; it has no fields or methods.
 */
package com.meizu.store.oplog.point;

public class ListEventGroup {
}
