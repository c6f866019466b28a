// Stand-in for the fusion SDK (the host that loads channel plug-ins), which is not to be had here.
package fusion.lm.communal.utils.various;

import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

/** Keeps the answers to the fusion SDK's permission requests. */
public class PermissionHelper {
    private static final PermissionHelper instance = new PermissionHelper();
    public final Map<String, Boolean> granted = new HashMap<>();

    public static PermissionHelper getInstance() {
        return instance;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            granted.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
