// Stand-in for the fusion SDK (the host that loads channel plug-ins), which is not to be had here.
package fusion.lm.means.proxy;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;

import fusion.lm.communal.primary.PolymerChannelSdk;
import fusion.lm.communal.utils.various.ManifestUtil;
import fusion.lm.means.callback.Appication;

/**
 * Loads the channel plug-in named by the meta-data fusion_channel_class, hands it the
 * Application's calls, and keeps the game activity the game hands it.
 */
public class FusionCommonSdk {
    private static final FusionCommonSdk instance = new FusionCommonSdk();
    private PolymerChannelSdk channel;
    private Activity activity;

    public static FusionCommonSdk getInstance() {
        return instance;
    }

    public PolymerChannelSdk getChannel() {
        return channel;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void onApplicationAttachBaseContextInApplication(Application application, Context base) {
        String name = ManifestUtil.getMetaString(application, "fusion_channel_class");
        try {
            channel = (PolymerChannelSdk) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new IllegalStateException("channel plug-in not loaded: " + name, e);
        }
        if (channel instanceof Appication) {
            ((Appication) channel).onAttachBaseContext(application, base);
        }
    }

    public void onApplicationCreate(final Application application) {
        if (!(channel instanceof Appication)) {
            return;
        }
        final Appication app = (Appication) channel;
        app.onCreate(application);
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                app.onConfigurationChanged(application, newConfig);
            }

            @Override
            public void onLowMemory() {
            }
        });
    }

    public void onApplicationTerminate(Application application) {
        if (channel instanceof Appication) {
            ((Appication) channel).onTerminate(application);
        }
    }
}
