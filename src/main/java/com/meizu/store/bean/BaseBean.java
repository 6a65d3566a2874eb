/*
 * Common Serializable supertype that other beans extend; it declares no members.
 */
package com.meizu.store.bean;

import java.io.Serializable;

public class BaseBean implements Serializable{
}
