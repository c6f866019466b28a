package com.brabevel.yysdk;

import android.app.Application;
import android.content.Context;

/**
 * The SDK's Application. It keeps the application context that the SDK's stores use; a channel
 * that runs inside another Application attaches one with attachBaseContext(Application).
 */
public class BrabeVelApplication extends Application {

    private static Context context;

    public BrabeVelApplication() {
    }

    /**
     * The int only picks this constructor for subclasses; it carries no setting.
     */
    public BrabeVelApplication(int unused) {
        this();
    }

    public static Context getContext() {
        return context;
    }

    public void attachBaseContext(Application application) {
        super.attachBaseContext(application);
        context = application;
    }
}
