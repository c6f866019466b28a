/*
 * Robolectric tests that start the app's Application, splash screen and game screen and check,
 * through the messages logged under the "brabevel" and "Beeplay" tags, that each lifecycle call
 * reaches the channel and the Beeplay SDK. FusionCommonSdk's instance and
 * AppConstants.Core.isAppFirstLaunch are static, so the tests read state that the app's own
 * startup code wrote.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;

import com.beeplay.lib.core.AppConstants;
import com.brabevel.yysdk.BrabeVelApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import fusion.lm.communal.utils.various.PermissionHelper;
import fusion.lm.means.proxy.FusionCommonSdk;
import fusion.sdk.channel.brabevel.Brabevel;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Gives the messages logged under the "brabevel" tag, oldest first; callers test only whether
     * a message is present, so extra or repeated entries never fail them.
     */
    private static List<String> channelLog() {
        return ShadowLog.getLogsForTag("brabevel").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void applicationReachesBeeplayFusionAndChannel() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppFusion);
        assertTrue(FusionCommonSdk.getInstance().getChannel() instanceof Brabevel);
        assertEquals(app, BrabeVelApplication.getContext());
        // Robolectric builds the Application and runs its onCreate before the test body, so this
        // entry is already logged.
        assertTrue(channelLog().contains("application = onCreate"));
        // First launch: no device id was stored; Beeplay stores one, so the next launch is not.
        assertTrue(AppConstants.Core.isAppFirstLaunch);
        assertTrue(app.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE).contains("device_id"));
        // A second onCreate on the same Application sees the stored device_id, which stands in for
        // the next launch.
        app.onCreate();
        assertFalse(AppConstants.Core.isAppFirstLaunch);

        Configuration config = new Configuration(app.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        app.onConfigurationChanged(config);
        // onLowMemory and onTrimMemory are checked only in the Beeplay log below, not in the
        // channel log.
        app.onLowMemory();
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        app.onTerminate();
        assertTrue(channelLog().containsAll(List.of("application = onConfigurationChanged", "application = onTerminate")));
        List<String> beeplay = ShadowLog.getLogsForTag("Beeplay").stream().map(l -> l.msg).collect(Collectors.toList());
        // The numbers are the raw values the Beeplay manager logs: ORIENTATION_LANDSCAPE, set
        // above, is 2, and TRIM_MEMORY_RUNNING_LOW is 10.
        assertTrue(beeplay.containsAll(List.of("onConfigurationChanged 2", "onLowMemory", "onTrimMemory 10")));
    }

    @Test
    public void splashOpensTheGameAfterDelay() {
        LaunchActivity splash = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Robolectric's paused main looper runs only the posted tasks that fall due in the time
        // given to idleFor, so the delay can be measured against the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        // peekNextStartedActivity leaves the start queued, while getNextStartedActivity below
        // removes it. Nothing is started after 1200 ms but something is after 1250 ms, so the
        // splash delay is more than 1200 ms and at most 1250 ms.
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void gameScreenForwardsItsLifecycleToTheChannel() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity game = controller.get();
        assertEquals(game, FusionCommonSdk.getInstance().getActivity());
        // The stop, restart and start steps plus the new intent make the activity log onRestart
        // and onNewIntent, which a plain setup never does.
        controller.saveInstanceState(new Bundle()).pause().stop().restart().start().resume().newIntent(new Intent("again"));
        // A grant result of 0 is PackageManager.PERMISSION_GRANTED, which is why the permission
        // helper is expected to record this permission as granted.
        game.onRequestPermissionsResult(1110, new String[]{"android.permission.READ_PHONE_STATE"}, new int[]{0});
        game.onActivityResult(1, 2, null);
        controller.configurationChange(new Configuration(game.getResources().getConfiguration()));
        assertTrue(PermissionHelper.getInstance().granted.get("android.permission.READ_PHONE_STATE"));
        // The activity is destroyed before the log is read so that onDestroy is among the
        // forwarded calls.
        controller.pause().stop().destroy();
        assertTrue(channelLog().containsAll(List.of("onStart", "onResume", "onPause", "onStop", "onRestart",
                "onNewIntent", "onRequestPermissionsResult", "onActivityResult", "onDestroy")));
    }
}
