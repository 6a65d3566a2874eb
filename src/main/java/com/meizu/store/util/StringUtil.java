/*
 * Provides null-tolerant string checks, a resource string lookup through the application, and
 * trimming of a chosen character from both ends.
 */
package com.meizu.store.util;

import com.meizu.store.application.MApplication;

public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isBlank(String str) {
        if (str == null || str.length() == 0) {
            return true;
        }
        int length = str.length();
        for (int i = 0; i < length; i++) {
            // Whitespace follows Character.isWhitespace, so "  \t" counts as blank.
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static String getString(int stringResId) {
        return MApplication.getInstance().getResources().getString(stringResId);
    }

    /**
     * Remove specific first and last character at same time
     * */
    public static String trimChar(String src, char trimChar) {
        if (src == null)
            return null;
        int length = src.length() - 1;
        int position = 0;
        // Strips runs of trimChar from both ends: "//a/b//" with '/' gives "a/b", and a string
        // made only of trimChar, such as "///", gives an empty string. The same src object is
        // returned when nothing was stripped.
        while ((position <= length) && (src.charAt(position) == trimChar)) {
            position++;
        }

        while ((position <= length) && (src.charAt(length) == trimChar)) {
            length--;
        }
        return (position == 0) && (length == (src.length() - 1)) ? src : src
                .substring(position, length + 1);
    }

}
