/*
 * Keeps one shared instance that remembers the last activity handed to any lifecycle call and
 * writes one error-level log line per call. Calls that carry no activity, such as permissions,
 * configuration, intents and saved state, keep the current activity and only log.
 */
package com.brabevel.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.brabevel.sdk.utils.LogUtil;

/**
 * The SDK core's lifecycle sink: it keeps the current activity and logs each call it is handed.
 */
public class YYSDK {
    private static final YYSDK instance = new YYSDK();
    private Activity activity;

    public static YYSDK getInstance() {
        return instance;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Every method ends here, so the stored activity is overwritten on each call, including with
     * null from onDestroy.
     */
    private void on(String event, Activity current) {
        activity = current;
        LogUtil.e("YYSDK %s %s", event, current);
    }

    public void onCreate(Activity activity, Bundle bundle) {
        on("onCreate", activity);
    }

    public void onStart(Activity activity) {
        on("onStart", activity);
    }

    public void onResume(Activity activity) {
        on("onResume", activity);
    }

    public void onPause(Activity activity) {
        on("onPause", activity);
    }

    public void onReStart(Activity activity) {
        on("onReStart", activity);
    }

    public void onStop(Activity activity) {
        on("onStop", activity);
    }

    /**
     * The destroyed activity is no longer the current one.
     */
    public void onDestroy(Activity activity) {
        // If A is destroyed while B is current, B stays current. Only destroying the current
        // activity sets it to null.
        on("onDestroy", activity == this.activity ? null : this.activity);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        on("onRequestPermissionsResult " + requestCode, activity);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        on("onConfigurationChanged " + newConfig.orientation, activity);
    }

    public void onNewIntent(Intent intent) {
        on("onNewIntent " + intent, activity);
    }

    public void onSaveInstanceState(Bundle outState) {
        on("onSaveInstanceState", activity);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        on("onRestoreInstanceState", activity);
    }
}
