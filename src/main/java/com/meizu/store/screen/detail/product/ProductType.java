/*
 * Product kinds and the type codes they match: normal 1, panic buy 2.
 */
package com.meizu.store.screen.detail.product;

//商品类型
public enum ProductType {
  //普通商品
  NORMAL(1),
  //抢购
  PANICBUY(2);

  int value;

  ProductType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
