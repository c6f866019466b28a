// Stand-in for the Beeplay SDK, which is not to be had here.
package com.beeplay.lib.core;

public class AppConstants {
    public static class Core {
        /** True on the app's first launch, as the Application decides it. */
        public static boolean isAppFirstLaunch;
    }
}
