/*
 * Converts strings to numbers, returning a fallback instead of throwing, and formats floats to two
 * decimals.
 */
package com.meizu.store.util;

import java.text.DecimalFormat;

/**
 * 数字类型的转型
 */
public class NumberUtil {

    public static int parseInt(String str) {
        int target = 0;
        try {
            // Null input, decimal text such as "12.5" and out-of-range values all fail here, and
            // the method returns 0.
            target = Integer.valueOf(str);
        } catch (Exception e) {
            LogUtil.error("TypeUtil change Exception:" + e.getLocalizedMessage());
        }
        return target;
    }

    public static float parseFloat(String str) {
        float target = 0;
        try {
            target = Float.valueOf(str);
        } catch (Exception e) {
            LogUtil.error("TypeUtil change Exception:" + e.getLocalizedMessage());
        }
        return target;
    }

    public static int parseIntOrDefault(String str, int defaultValue) {
        int target = defaultValue;
        try {
            target = Integer.valueOf(str);
        } catch (Exception e) {
            LogUtil.error("TypeUtil change Exception:" + e.getLocalizedMessage());
        }
        return target;
    }

    public static String formatFloat(float floatNumber) {
        // Always gives two decimals and at least one integer digit, so 0.5 gives "0.50" and
        // 3.14159 gives "3.14"; the separator follows the default locale.
        DecimalFormat fnum = new DecimalFormat("##0.00");
        return fnum.format(floatNumber);
    }

}
