// Stand-in for the fusion SDK (the host that loads channel plug-ins), which is not to be had here.
package fusion.lm.communal.utils.various;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** The application's meta-data values. */
public class ManifestUtil {
    private static Bundle meta(Context context) {
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return meta == null ? new Bundle() : meta;
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }

    public static int getMetaInt(Context context, String key) {
        return meta(context).getInt(key);
    }

    public static String getMetaString(Context context, String key) {
        Object value = meta(context).get(key);
        return value == null ? null : String.valueOf(value);
    }
}
