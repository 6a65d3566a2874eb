/*
 * Runs the discount countdown and turns the remaining time into display text for a
 * DiscountCallback. Instances are built only through create, which registers each one in a static
 * map under its uuid. Other code can then find a running timer with get. destroy drops the
 * listener and removes the map entry. Each tick and the finish are passed to the current listener,
 * if there is one.
 */
package com.meizu.store.screen.detail.product;

import android.content.Context;

import com.meizu.store.R;
import com.meizu.store.application.MApplication;
import com.meizu.store.util.CountdownTimer;
import com.meizu.store.util.LogUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DiscountCountDownTimer extends CountdownTimer {

  /**
   * Holds each created timer until destroy removes it.
   */
  private static final Map<String, DiscountCountDownTimer> TIMERS = new HashMap<>();
  /**
   * Unit strings are shared by all instances and reloaded from resources by each constructor.
   */
  private static String dayUnit = null;
  private static String hourUnit = null;
  private static String minuteUnit = null;
  private static String secondUnit = null;

  private DiscountCallback listener;

  public static DiscountCountDownTimer create(long timestamp, long endTime) {
    DiscountCountDownTimer countDown = new DiscountCountDownTimer(timestamp, endTime);
    TIMERS.put(countDown.uuid, countDown);
    return countDown;
  }

  public static DiscountCountDownTimer get(String uuid) {
    return TIMERS.get(uuid);
  }

  private DiscountCountDownTimer(long timestamp, long endTime) {
    // The countdown runs for the end time minus the server timestamp.
    super(endTime - timestamp);
    Context context = MApplication.getInstance();
    dayUnit = context.getString(R.string.day);
    hourUnit = context.getString(R.string.hour);
    minuteUnit = context.getString(R.string.minute);
    secondUnit = context.getString(R.string.second);
  }

  @Override
  public String getUuid() {
    return uuid;
  }

  public DiscountCountDownTimer setListener(DiscountCallback listener) {
    LogUtil.debug("add: " + listener);
    this.listener = listener;
    return this;
  }

  @Override
  public void destroy() {
    super.destroy();
    LogUtil.debug("destroy");
    listener = null;
    TIMERS.remove(uuid);
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // The millis argument is not used; the text is built from getRemainingTime through
    // getCountDownText.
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
   * Above one day only whole days are shown. Otherwise hours and minutes appear only when above
   * zero, and seconds always appear. Example: 3,725,000 ms is 3725 s, which gives 1 hour, 2
   * minutes and 5 seconds. Exactly one day is not above the limit, so it gives 24 hours and 0
   * seconds.
   */
  private String formatTime(long millisUntilFinished) {
    StringBuilder sb = new StringBuilder();
    String remainingStr;
    if (millisUntilFinished > TimeUnit.DAYS.toMillis(1)) {
      remainingStr = millisUntilFinished / TimeUnit.DAYS.toMillis(1) + dayUnit;
    } else {
      long seconds = millisUntilFinished / 1000;
      long second = seconds - seconds / 60 * 60;
      long minutes = seconds / 60;
      long minute = minutes - minutes / 60 * 60;
      long hours = minutes / 60;
      boolean hasHour = hours > 0, hasMinute = minute > 0;
      if (hasHour) {
        sb.append(hours).append(hourUnit);
      }
      if (hasMinute) {
        sb.append(minute).append(minuteUnit);
      }
      sb.append(second).append(secondUnit);
      remainingStr = sb.toString();
    }
    return remainingStr;
  }

  public String getCountDownText() {
    // Returns null once the timer has finished.
    return !isFinished() ? formatTime(getRemainingTime()) : null;
  }
}
