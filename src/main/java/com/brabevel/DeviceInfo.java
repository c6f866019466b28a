/*
 * Holds one shared set of device fields that ChannelService sends with init, bind and upload.
 * model and osVersion come from Build when the class loads. deviceId and operator stay empty until
 * refresh() reads them through the app context, so refresh must run before those requests, as
 * init2 does.
 */
package com.brabevel;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.brabevel.yysdk.BrabeVelApplication;

import java.util.UUID;

/**
 * The device data the SDK sends: a device id kept in preferences, model, OS version and SIM
 * operator, read again by refresh().
 */
public class DeviceInfo {
    private static final DeviceInfo instance = new DeviceInfo();

    public String deviceId = "";
    public String model = Build.MODEL;
    public String osVersion = Build.VERSION.RELEASE;
    public String operator = "";

    public static DeviceInfo getInstance() {
        return instance;
    }

    public void refresh() {
        Context context = BrabeVelApplication.getContext();
        SharedPreferences sp = context.getSharedPreferences("brabevel_device", Context.MODE_PRIVATE);
        // A random UUID is made on the first run and kept in the brabevel_device preferences, so
        // it lasts across restarts but not across clearing app data.
        deviceId = sp.getString("device_id", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            sp.edit().putString("device_id", deviceId).apply();
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = tm == null ? null : tm.getSimOperator();
        // If the telephony service or the operator is missing, operator becomes an empty string,
        // never null.
        operator = simOperator == null ? "" : simOperator;
    }

    public long getTime() {
        return System.currentTimeMillis();
    }

    public String getAuthAppId() {
        return getMeta("brabevel_auth_appId");
    }

    /**
     * An application meta-data value as a string, "" when it is missing.
     */
    public static String getMeta(String key) {
        Context context = BrabeVelApplication.getContext();
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Any meta-data type becomes text through String.valueOf, so a numeric manifest value
            // comes back as its decimal string.
            Object value = meta == null ? null : meta.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
