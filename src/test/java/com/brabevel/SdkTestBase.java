package com.brabevel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.brabevel.server.BrabeVelServer;
import com.brabevel.yysdk.utils.MappingDerUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import fusion.lm.communal.primary.PolymerChannelSdk;
import fusion.lm.communal.primary.listenercallbacks.initListener;
import fusion.lm.communal.primary.listenercallbacks.loginStateListener;
import fusion.lm.means.proxy.FusionCommonSdk;

import org.cocos2dx.javascript.AppActivity;

/**
 * The host's part for the SDK tests: the stand-in server on a free port with the app's setting
 * pointed at it, the game screen, and the fusion SDK's listeners recording what they are told.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    protected BrabeVelServer server;
    protected ActivityController<AppActivity> controller;
    protected Activity activity;
    protected PolymerChannelSdk channel;
    protected final BrabeVelSdk sdk = BrabeVelSdk.getInstance();
    protected final List<String> results = new ArrayList<>();

    @Before
    public void startGame() throws Exception {
        server = BrabeVelServer.start(0);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("brabevel_server_host", "127.0.0.1:" + server.getPort());
        // The SDK core is one per process: a test starts from a process that has asked no login.
        sdk.ready = false;
        sdk.setLoading(false);
        sdk.loadingDialog = null;
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        channel = FusionCommonSdk.getInstance().getChannel();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    protected void init() throws InterruptedException {
        startInit();
        waitFor(() -> results.contains("initSuc"));
    }

    /** Starts the channel's init; the listener records "initSuc" or "initFailed". */
    protected void startInit() {
        channel.init(activity, new initListener() {
            @Override
            public void initSuc(String message) {
                results.add("initSuc");
            }

            @Override
            public void initFailed(String message) {
                results.add("initFailed");
            }
        });
    }

    /** Starts the channel's login; the listener records "login:<oauth_token>" and "logout:<b>". */
    protected void startLogin() {
        channel.login(activity, new loginStateListener() {
            @Override
            public void onLoginSuc(HashMap<String, String> params, String message) {
                results.add("login:" + params.get("oauth_token"));
            }

            @Override
            public void onLoginFailed(String message) {
                results.add("loginFailed");
            }

            @Override
            public void onLogout(boolean switchAccount) {
                results.add("logout:" + switchAccount);
            }
        });
    }

    protected static View view(Dialog dialog, String id) {
        return dialog.findViewById(MappingDerUtil.getResource(dialog.getContext(), "id", id));
    }

    /** Logs in through the account login dialog and waits for the game to be told. */
    protected void accountLogin(String name, String password) throws InterruptedException {
        startLogin();
        waitFor(() -> sdk.loadingDialog != null && sdk.loadingDialog.isShowing());
        sdk.reportOrder(name, password);
        view(sdk.loadingDialog, "login_submit").performClick();
        waitFor(() -> results.stream().anyMatch(r -> r.startsWith("login:")));
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
