/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.meizu.store.screen.search;

class PlaceholderHolder {
}
