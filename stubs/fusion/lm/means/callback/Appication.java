// Stand-in for the fusion SDK (the host that loads channel plug-ins), which is not to be had here.
package fusion.lm.means.callback;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/** The Application calls a channel plug-in takes. */
public interface Appication {
    void onAttachBaseContext(Application application, Context context);

    void onCreate(Application application);

    void onConfigurationChanged(Application application, Configuration newConfig);

    void onTerminate(Application application);
}
