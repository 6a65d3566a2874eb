/*
 * The enum's default toString returns the constant's name, so renaming a constant changes the
 * value sent.
 */
package com.meizu.store.oplog.page;

/**
 * Page names sent in the oplog; toString() is the value sent.
 */
public enum PageName {
    appindex,
    applist,
    appmycenter,
}
