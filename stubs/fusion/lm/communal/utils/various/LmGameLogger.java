// Stand-in for the fusion SDK (the host that loads channel plug-ins), which is not to be had here.
package fusion.lm.communal.utils.various;

import android.util.Log;

public class LmGameLogger {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
