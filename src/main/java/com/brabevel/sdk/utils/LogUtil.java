/*
 * Logs formatted messages at error level under one fixed tag.
 */
package com.brabevel.sdk.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "BrabeVel";

    public static void e(String format, Object... args) {
        Log.e(TAG, String.format(format, args));
    }
}
