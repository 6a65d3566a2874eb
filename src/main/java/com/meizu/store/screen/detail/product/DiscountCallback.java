/*
 * Receives the formatted countdown text on each tick and a finish signal.
 */
package com.meizu.store.screen.detail.product;

interface DiscountCallback {
  void onTick(String countDownText);

  void onFinish();
}
