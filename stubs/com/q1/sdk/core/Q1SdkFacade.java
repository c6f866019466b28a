// Stand-in for the Q1 SDK (com.q1.sdk): its facade, here only the context the host gives it.
package com.q1.sdk.core;

import android.content.Context;

public class Q1SdkFacade {
    private static final Q1SdkFacade INSTANCE = new Q1SdkFacade();
    private Context context;

    public static Q1SdkFacade getInstance() {
        return INSTANCE;
    }

    /** The host calls this first (e.g. from its Application) with any context of the app. */
    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
