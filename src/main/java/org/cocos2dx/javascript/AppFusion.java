/*
 * Sets up the app process for three SDKs: the BrabeVel base class, Beeplay and the fusion common
 * SDK. attachBaseContext installs MultiDex and registers the app with Beeplay and fusion. onCreate
 * notifies both, and in the main process it also runs Beeplay's initApplication. Configuration,
 * memory and terminate events go to Beeplay or fusion, each after the base class has handled them.
 */
package org.cocos2dx.javascript;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.multidex.MultiDex;

import com.beeplay.lib.BeeplaySdk;
import com.beeplay.lib.core.AppConstants;
import com.beeplaying.cardgame.BuildConfig;
import com.brabevel.yysdk.BrabeVelApplication;

import fusion.lm.means.proxy.FusionCommonSdk;

import java.util.List;

/**
 * The Application class: it extends BrabeVelApplication and also forwards Application events to
 * Beeplay and FusionCommonSdk.
 */
public class AppFusion extends BrabeVelApplication {

    public AppFusion() {
        super(0);
    }

    /**
     * Finds this process's name by matching the current pid among running app processes. Returns
     * null when that list is null or no entry with a non-null name matches.
     */
    private String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList = manager.getRunningAppProcesses();
        if (processInfoList == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
            if (processInfo.pid == android.os.Process.myPid() && processInfo.processName != null) {
                return processInfo.processName;
            }
        }

        return null;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex is installed right after the base context is attached and before any SDK call,
        // so classes in secondary dex files can load. Beeplay gets its app settings through
        // onAppAttach before its manager receives the base context.
        super.attachBaseContext(base);
        MultiDex.install(this);
        BeeplaySdk.getInstance().onAppAttach("fusion2", "YOUR_BEEPLAY_APP_ID", "1.8.3", "20000", BuildConfig.BUILD_PARAMS);
        BeeplaySdk.getInstance().getManager().attachBaseContext(this, base);
        FusionCommonSdk.getInstance().onApplicationAttachBaseContextInApplication(this, base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        BeeplaySdk.getInstance().getManager().onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BeeplaySdk.getInstance().onApplicationCreate(this);
        FusionCommonSdk.getInstance().onApplicationCreate(this);
        // A null process name fails the check below, so initApplication is skipped in that case.
        String pName = getProcessName(this);
        String packageName = this.getPackageName();
        // only the main process initializes the SDK
        if (pName != null && pName.equals(packageName)) {
            // A missing device_id entry in device_id.xml marks this as the first launch; on a
            // fresh install the entry is absent, so isAppFirstLaunch becomes true.
            SharedPreferences sp = getSharedPreferences("device_id.xml", Context.MODE_PRIVATE);
            String deviceId = sp.getString("device_id", null);
            AppConstants.Core.isAppFirstLaunch = deviceId == null;
            BeeplaySdk.getInstance().initApplication(this);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        BeeplaySdk.getInstance().getManager().onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        FusionCommonSdk.getInstance().onApplicationTerminate(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        BeeplaySdk.getInstance().getManager().onTrimMemory(level);
    }
}
