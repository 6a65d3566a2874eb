/*
 * Strikes through a TextView's text; setFlags replaces all paint flags with strike-through plus
 * anti-aliasing.
 */
package com.meizu.store.util;

import android.graphics.Paint;
import android.widget.TextView;

public class TextStyleUtil {

    public static void setStrikeThrough(TextView textView) {
        textView.getPaint().setAntiAlias(true);
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
