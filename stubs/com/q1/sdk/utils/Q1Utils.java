// Stand-in for the Q1 SDK (com.q1.sdk): whether the WeChat app is on the device.
package com.q1.sdk.utils;

import android.content.pm.PackageManager;

import com.q1.sdk.core.Q1SdkFacade;

public class Q1Utils {
    public static boolean supportWechat() {
        try {
            Q1SdkFacade.getInstance().getContext().getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
