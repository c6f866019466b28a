// Stand-in for the Beeplay SDK, which is not to be had here.
package com.beeplay.lib;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import java.util.UUID;

/**
 * Keeps the app's build data and the device id, and logs the Application calls it is handed.
 */
public class BeeplaySdk {
    private static final BeeplaySdk instance = new BeeplaySdk();
    private static final String TAG = "Beeplay";
    private final Manager manager = new Manager();
    public String channel, appId, version, gameId, buildParams;

    public static BeeplaySdk getInstance() {
        return instance;
    }

    public Manager getManager() {
        return manager;
    }

    public void onAppAttach(String channel, String appId, String version, String gameId, String buildParams) {
        this.channel = channel;
        this.appId = appId;
        this.version = version;
        this.gameId = gameId;
        this.buildParams = buildParams;
        Log.d(TAG, "onAppAttach " + channel + " " + version + " " + buildParams);
    }

    public void onApplicationCreate(Application application) {
        Log.d(TAG, "onApplicationCreate " + application.getPackageName());
    }

    /**
     * Stores a device id when none is stored yet, so the next launch is not the first.
     */
    public void initApplication(Application application) {
        android.content.SharedPreferences sp = application.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE);
        if (sp.getString("device_id", null) == null) {
            sp.edit().putString("device_id", UUID.randomUUID().toString()).commit();
        }
        Log.d(TAG, "initApplication device_id=" + sp.getString("device_id", null));
    }

    /** The Application calls the SDK takes. */
    public static class Manager {
        public void attachBaseContext(Application application, Context base) {
            Log.d(TAG, "attachBaseContext " + application.getClass().getSimpleName());
        }

        public void onConfigurationChanged(Configuration newConfig) {
            Log.d(TAG, "onConfigurationChanged " + newConfig.orientation);
        }

        public void onLowMemory() {
            Log.d(TAG, "onLowMemory");
        }

        public void onTrimMemory(int level) {
            Log.d(TAG, "onTrimMemory " + level);
        }
    }
}
