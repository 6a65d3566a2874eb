/*
 * Shelf states matched against activeStatus: on 1, timed 2, under shelf 3.
 */
package com.meizu.store.screen.detail.product;

public enum ShelfStatus {
  ON_SHELVES(1),
  TIME_SHELVES(2),
  UNDER_SHELF(3);

  int value;

  ShelfStatus(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
