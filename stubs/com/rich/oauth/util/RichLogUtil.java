// Stand-in for the carrier one-tap sign-in SDK, which is not to be had here.
package com.rich.oauth.util;

import android.util.Log;

public class RichLogUtil {
    public static void e(String message) {
        Log.e("RichAuth", message);
    }
}
