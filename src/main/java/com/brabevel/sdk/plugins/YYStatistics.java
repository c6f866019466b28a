package com.brabevel.sdk.plugins;

import com.brabevel.BrabeVelSdk;
import com.brabevel.SessionStore;

/**
 * The statistics events of role creation and level up, reported to the server.
 */
public class YYStatistics {
    private static final YYStatistics instance = new YYStatistics();

    public static YYStatistics getInstance() {
        return instance;
    }

    private void report(String event) {
        BrabeVelSdk sdk = BrabeVelSdk.getInstance();
        sdk.statsReporter.report(SessionStore.getToken(), event, sdk);
    }

    public void creatingRole(String level) {
        report("create_role:" + level);
    }

    public void levelLog(int level) {
        report("level_up:" + level);
    }
}
