/*
 * Runs the app once under Robolectric as Android would start it and prints each stage to the
 * terminal. The stages are app start, the splash leading to the game activity, channel init, an
 * account login typed into the dialog, the push module with and without its manifest value, and a
 * cancelled WeChat login. The idle helper pumps the main looper in real time so the server's
 * replies are delivered between steps. Each step depends on the one before it, and the server is
 * stopped at the end.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.beeplay.lib.core.AppConstants;
import com.brabevel.BrabeVelSdk;
import com.brabevel.server.BrabeVelServer;
import com.brabevel.yysdk.utils.MappingDerUtil;
import com.module.jpush.sdk.JGMannage;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.core.Q1SdkFacade;
import com.q1.sdk.manager.ManagerFactory;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.HashMap;

import fusion.lm.communal.primary.PolymerChannelSdk;
import fusion.lm.communal.primary.listenercallbacks.initListener;
import fusion.lm.communal.primary.listenercallbacks.loginStateListener;
import fusion.lm.means.proxy.FusionCommonSdk;

/**
 * The app started as Android would start it, under Robolectric, with the log on the terminal. It
 * does the hosts' part only: the stand-in server on a free port with the app's setting pointed at
 * it, the fusion SDK's init and login calls, a player typing in the login dialog, the push module's
 * calls and WeChat's answer. Run: mvn -B -q test -Dtest=AppExample
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {

    /**
     * Keeps idling the main looper every 20 ms until the given wall-clock time has passed.
     */
    private static void idle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void run() throws Exception {
        // Robolectric's log goes to standard output so the SDKs' own log lines appear in the run.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        BrabeVelServer server = BrabeVelServer.start(0);
        Bundle meta = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        // The host must be set before onCreate and the activities read it.
        meta.putString("brabevel_server_host", "127.0.0.1:" + server.getPort());
        // isAppFirstLaunch is printed before and after onCreate to show what onCreate sets.
        System.out.println("first launch: " + AppConstants.Core.isAppFirstLaunch);
        app.onCreate();
        System.out.println("next launch, same stored data: first launch " + AppConstants.Core.isAppFirstLaunch);

        LaunchActivity splash = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Advances the main looper by 1250 ms so the splash's posted work runs; next is the intent
        // the splash then started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1250));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash opened " + next.getComponent().getClassName() + ", finishing " + splash.isFinishing());
        // The game activity is built from the splash's intent.
        AppActivity game = Robolectric.buildActivity(AppActivity.class, next).setup().get();

        PolymerChannelSdk channel = FusionCommonSdk.getInstance().getChannel();
        channel.init(game, new initListener() {
            @Override
            public void initSuc(String message) {
                System.out.println("game: init succeeded");
            }

            @Override
            public void initFailed(String message) {
                System.out.println("game: init failed");
            }
        });
        // Waits for init's reply before login, since login before init does not open the dialog at
        // once.
        idle(1000);
        channel.login(game, new loginStateListener() {
            @Override
            public void onLoginSuc(HashMap<String, String> params, String message) {
                System.out.println("game: logged in " + params);
            }

            @Override
            public void onLoginFailed(String message) {
                System.out.println("game: login failed " + message);
            }

            @Override
            public void onLogout(boolean switchAccount) {
                System.out.println("game: logged out");
            }
        });
        BrabeVelSdk sdk = BrabeVelSdk.getInstance();
        // Fills the login dialog's fields; loadingDialog must already exist from the login call.
        sdk.reportOrder("player1", "secret");
        sdk.loadingDialog.findViewById(MappingDerUtil.getResource(game, "id", "login_submit")).performClick();
        idle(2500);

        // The manifest value is saved, removed for one load, then restored for the next.
        String collect = meta.getString("lm_module_collect_name");
        meta.remove("lm_module_collect_name");
        System.out.println("push module without lm_module_collect_name:");
        JGMannage.getInstance().initApplication(app);
        JGMannage.getInstance().addTagsAndAlias(game, "none", "loaded");
        meta.putString("lm_module_collect_name", collect);
        System.out.println("push module, started twice:");
        // Started twice to show the listeners being loaded on each call.
        JGMannage.getInstance().initApplication(app);
        JGMannage.getInstance().initApplication(app);
        JGMannage.getInstance().init(game, null);
        JGMannage.getInstance().login(game, "agreement.html", "policy.html", null);
        JGMannage.getInstance().addTagsAndAlias(game, "vip", "player1");

        Q1SdkFacade.getInstance().setContext(app);
        InnerCallback<String> weChat = new InnerCallback<String>() {
            @Override
            public void onSuccess(String user, String message) {
                System.out.println("WeChat login: " + message + " " + user);
            }

            @Override
            public void onFailure(int code, String message) {
                System.out.println("WeChat login failed: " + code + " " + message);
            }
        };
        // The cancelled response after startLogin ends in onFailure.
        ManagerFactory.getWeChatAuthManager().startLogin(weChat);
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        ManagerFactory.getWeChatAuthManager().onWxResponse(cancelled);
        server.stop();
    }
}
