// Stand-in for the Q1 SDK (com.q1.sdk): its tips, a Toast.
package com.q1.sdk.utils;

import android.widget.Toast;

import com.q1.sdk.core.Q1SdkFacade;

public class Q1ToastUtils {
    public static void showTips(String msg) {
        Toast.makeText(Q1SdkFacade.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
