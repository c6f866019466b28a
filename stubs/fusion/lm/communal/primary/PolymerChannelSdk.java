// Stand-in for the fusion SDK (the host that loads channel plug-ins), which is not to be had here.
package fusion.lm.communal.primary;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import fusion.lm.communal.primary.listenercallbacks.dialogListener;
import fusion.lm.communal.primary.listenercallbacks.initListener;
import fusion.lm.communal.primary.listenercallbacks.loginStateListener;
import fusion.lm.communal.primary.listenercallbacks.payListener;
import fusion.lm.means.proxy.FusionPayParams;
import fusion.lm.means.proxy.FusionUserExtraData;

/**
 * A channel plug-in: the game calls the public entry points, which run the channel's hooks on the
 * game activity; the host forwards the activity's lifecycle to the channel.
 */
public abstract class PolymerChannelSdk {
    public static String TAG = "fusion";
    protected Activity activity;

    public abstract int getChannelId();

    public abstract String getChannelName();

    public abstract String getChannelVersion();

    protected abstract void changeLogo(String logo);

    protected abstract void initChannel(Activity activity, initListener listener);

    protected abstract void loginChannel(Activity activity, loginStateListener listener);

    protected abstract void payChannel(Activity activity, FusionPayParams params, payListener listener);

    protected abstract void submitChannelData(Activity activity, FusionUserExtraData data);

    protected abstract void logoutChannel(Activity activity, boolean isExit);

    protected abstract boolean exitChannel(Activity activity, dialogListener listener);

    public void init(Activity activity, initListener listener) {
        this.activity = activity;
        initChannel(activity, listener);
    }

    public void login(Activity activity, loginStateListener listener) {
        loginChannel(activity, listener);
    }

    public void pay(Activity activity, FusionPayParams params, payListener listener) {
        payChannel(activity, params, listener);
    }

    public void submit(Activity activity, FusionUserExtraData data) {
        submitChannelData(activity, data);
    }

    public void logout(Activity activity) {
        logoutChannel(activity, false);
    }

    /** True when the channel shows its own exit dialog. */
    public boolean exit(Activity activity, dialogListener listener) {
        return exitChannel(activity, listener);
    }

    public abstract void onWindowFocusChanged(Activity activity, boolean hasFocus);

    public abstract void onBackPressed(Activity activity);

    public abstract void onStart(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onStop(Activity activity);

    public abstract void onRestart(Activity activity);

    /** Drops the game activity the channel was started on. */
    public void onDestroy(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    public abstract void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void onConfigurationChanged(Activity activity, Configuration newConfig);

    public abstract void onNewIntent(Activity activity, Intent intent);

    public abstract void onSaveInstanceState(Activity activity, Bundle outState);

    public abstract void onRestoreInstanceState(Activity activity, Bundle savedInstanceState);
}
