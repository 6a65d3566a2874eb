/*
 * Stock levels with integer codes: enough 1, limited 2, empty 3.
 */
package com.meizu.store.screen.detail.product;

//库存等级
public enum StockStatus {
  //库存充足
  ENOUGH(1),
  //库存告急
  LIMIT(2),
  //无货
  EMPTY(3);

  int value;

  StockStatus(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
