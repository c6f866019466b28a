// Stand-in for the Q1 SDK (com.q1.sdk): reads its settings from the app's meta-data.
package com.q1.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.q1.sdk.core.Q1SdkFacade;

public class Q1MetaUtils {

    public static String getWxAppId() {
        return meta("q1_wx_app_id");
    }

    public static String getWxSecret() {
        return meta("q1_wx_app_secret");
    }

    private static String meta(String key) {
        Context context = Q1SdkFacade.getInstance().getContext();
        try {
            Bundle data = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return data == null ? null : data.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
