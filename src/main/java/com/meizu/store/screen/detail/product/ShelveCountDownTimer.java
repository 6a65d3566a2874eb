/*
 * Counts down to the product's shelve time and reports prefixed countdown text to a
 * ShelveCallback. Unlike the discount timer, it is not registered anywhere and reads its unit
 * strings from resources on every call. destroy only drops the listener.
 */
package com.meizu.store.screen.detail.product;

import com.meizu.store.R;
import com.meizu.store.util.StringUtil;
import com.meizu.store.util.CountdownTimer;

import java.util.concurrent.TimeUnit;

public class ShelveCountDownTimer extends CountdownTimer {

  private ShelveCallback listener;

  protected ShelveCountDownTimer(long timestamp, long shelveTime) {
    // Runs for shelveTime minus the server timestamp.
    super(shelveTime - timestamp);
  }

  public ShelveCountDownTimer setListener(ShelveCallback listener) {
    this.listener = listener;
    return this;
  }

  @Override
  public void destroy() {
    super.destroy();
    this.listener = null;
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // The text comes from getRemainingTime, not from the millis argument.
    if (listener != null) {
      listener.onTick(getCountDownText());
    }
  }

  @Override
  public void onFinish() {
    if (listener != null) {
      listener.onFinish();
    }
  }

  /**
   * 获取剩余时间
   *
   * @return 剩余时间的描述
   */
  String getCountDownText() {
    StringBuilder sb = new StringBuilder();
    long remaining = getRemainingTime();
    String remainingStr;
    // Same layout as the discount text: whole days above one day, otherwise hours and minutes only
    // when non-zero and seconds always. For example, 65 s gives 1 minute 5 seconds.
    if (remaining > TimeUnit.DAYS.toMillis(1)) {
      remainingStr = remaining / TimeUnit.DAYS.toMillis(1) + StringUtil.getString(R.string.day);
    } else {
      long seconds = remaining / 1000;
      long second = seconds - seconds / 60 * 60;
      long minutes = seconds / 60;
      long minute = minutes - minutes / 60 * 60;
      long hours = minutes / 60;
      boolean hasHour = hours > 0, hasMinute = minute > 0;
      if (hasHour) {
        sb.append(hours).append(StringUtil.getString(R.string.hour));
      }

      if (hasMinute) {
        sb.append(minute).append(StringUtil.getString(R.string.minute));
      }
      sb.append(second).append(StringUtil.getString(R.string.second));
      remainingStr = sb.toString();
    }
    // The result always carries the shelve prefix and is never null, even after finishing.
    return (StringUtil.getString(R.string.product_shelve_count_down) + remainingStr);
  }
}
