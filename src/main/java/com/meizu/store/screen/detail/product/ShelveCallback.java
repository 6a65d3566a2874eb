/*
 * onFinish carries no text, so the final display comes from the implementer's own state.
 */
package com.meizu.store.screen.detail.product;

/**
 * Receives shelve countdown text on each tick, then the finish signal.
 */
public interface ShelveCallback {
  void onTick(String countDownText);

  void onFinish();
}
