/*
 * Declares an empty public class with no fields or methods.
 */
package com.meizu.store.screen.detail.product;

public class ProductDetailStub {
}
