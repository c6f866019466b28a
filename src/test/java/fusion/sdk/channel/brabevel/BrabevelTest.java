/*
 * Tests the Brabevel channel through the fusion SDK's calls: init, login, logout, pay, role data
 * submit and exit, against the server started in SdkTestBase. Server config keys set before init
 * decide which popups appear, such as after_login, before_pay, level_dialog and before_exit.
 * server.events() shows what the channel reported. Pay and submit tests log in first with
 * accountLogin.
 */
package fusion.sdk.channel.brabevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brabevel.SdkTestBase;
import com.brabevel.SessionStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import fusion.lm.communal.CallbackManager;
import fusion.lm.communal.primary.listenercallbacks.payListener;
import fusion.lm.means.proxy.FusionPayParams;
import fusion.lm.means.proxy.FusionUserExtraData;

/**
 * The channel's jobs from the fusion SDK's entry points, against the stand-in server.
 */
public class BrabevelTest extends SdkTestBase {

    @Test
    public void initReportsSuccessAndBindsTheDevice() throws Exception {
        init();
        // Init also reports "108109:onClickOk" to the fusion SDK's callback manager.
        assertTrue(CallbackManager.sdkCallBack.received.contains("108109:onClickOk"));
        // A device bind is reported to the server after init.
        waitFor(() -> server.events().stream().anyMatch(e -> e.startsWith("bind:")));
    }

    @Test
    public void initFailsWithoutServer() throws Exception {
        // With the server down, init reports failure and never success.
        server.stop();
        startInit();
        waitFor(() -> results.contains("initFailed"));
        assertFalse(results.contains("initSuc"));
    }

    @Test
    public void loginAsksBeforeInitGoesOnAfterIt() throws Exception {
        // Login is asked before init; the login dialog appears only once init has finished.
        startLogin();
        init();
        waitFor(() -> sdk.loadingDialog != null && sdk.loadingDialog.isShowing());
    }

    @Test
    public void accountLoginSwitchAndReturningPlayer() throws Exception {
        server.setConfig("after_login", "welcome");
        init();
        startLogin();
        waitFor(() -> sdk.loadingDialog != null && sdk.loadingDialog.isShowing());
        // An empty account is refused with a toast before any request.
        view(sdk.loadingDialog, "login_submit").performClick();
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());

        accountLogin("alice", "pw1");
        assertTrue(sdk.floatViewShown);
        assertEquals("alice", SessionStore.getAccounts().get(0).getName());
        // The after_login text shows in a dialog after login.
        assertEquals("welcome", ((TextView) view(latestDialog(), "dialog_message")).getText().toString());
        waitFor(() -> server.events().contains("report:login"));
        waitFor(() -> server.events().contains("login_event:10086"));

        // The float view opens the login page again.
        ArrayList<View> floatView = new ArrayList<>();
        // The float view is found by its "账号" text in the game window.
        activity.getWindow().getDecorView().findViewsWithText(floatView, "账号", View.FIND_VIEWS_WITH_TEXT);
        floatView.get(0).performClick();
        assertTrue(sdk.loadingDialog.isShowing());

        // Logout reports a switch of account as true and clears the saved token to "".
        channel.logout(activity);
        assertTrue(results.contains("logout:true"));
        assertEquals("", SessionStore.getToken());

        // Wrong password: the player sees the refusal and stays on the login dialog.
        results.clear();
        startLogin();
        waitFor(() -> sdk.loadingDialog != null && sdk.loadingDialog.isShowing());
        sdk.reportOrder("alice", "wrong");
        view(sdk.loadingDialog, "login_submit").performClick();
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a wrong password, the dialog stays open so the player can retry.
        assertTrue(sdk.loadingDialog.isShowing());
        sdk.reportOrder("alice", "pw1");
        view(sdk.loadingDialog, "login_submit").performClick();
        waitFor(() -> results.stream().anyMatch(r -> r.startsWith("login:")));

        // A saved session: the returning player enters with it.
        results.clear();
        // With a saved session, login opens a dialog whose OK continues without typing.
        startLogin();
        Dialog welcome = latestDialog();
        view(welcome, "dialog_ok").performClick();
        waitFor(() -> results.stream().anyMatch(r -> r.startsWith("login:")));
    }

    /**
     * Pays 650 with the given game order id; the test later expects sdk.amount to be "6".
     */
    private void pay(String orderId) {
        channel.pay(activity, new FusionPayParams(orderId, 650, "p1", "gems", "r1", "hero", "s1", "east", 9, "ext"),
                new payListener() {
                    @Override
                    public void onPaySuc(String message) {
                        results.add("paid");
                    }

                    @Override
                    public void onPayFail(String message) {
                        results.add("payFailed");
                    }
                });
    }

    @Test
    public void verifiedPlayerPaysAfterThePopup() throws Exception {
        server.setConfig("before_pay", "pay now?");
        init();
        accountLogin("bob", "pw");
        // Verified at the server: the next login with the saved session carries it.
        server.verifyIdCard("bob");
        results.clear();
        // Logging in again with the saved session carries the verification made above.
        startLogin();
        view(latestDialog(), "dialog_ok").performClick();
        waitFor(() -> results.stream().anyMatch(r -> r.startsWith("login:")));
        pay("cp-1");
        // OK on the before_pay popup opens an ACTION_VIEW activity for payment.
        view(latestDialog(), "dialog_ok").performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals("6", sdk.amount);

        server.markPaid(sdk.orderId);
        // Returning to the activity checks the order with the server: paid here, unpaid for cp-2
        // below.
        controller.pause().resume();
        waitFor(() -> results.contains("paid"));

        // An order the server still holds unpaid fails.
        pay("cp-2");
        view(latestDialog(), "dialog_ok").performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        controller.pause().resume();
        waitFor(() -> results.contains("payFailed"));
    }

    @Test
    public void unverifiedPlayerPayOnlyReports() throws Exception {
        init();
        accountLogin("carol", "pw");
        // An unverified player's pay only reports "report:pay" and opens nothing.
        pay("cp-3");
        waitFor(() -> server.events().contains("report:pay"));
        assertTrue(shadowOf(activity).peekNextStartedActivity() == null);
    }

    @Test
    public void roleDataReachesStatisticsLogAndServer() throws Exception {
        server.setConfig("level_dialog", 1);
        init();
        accountLogin("dave", "pw");
        // Five submits with types 2 to 5, type 3 given twice. The checks below expect two level
        // events, one level_up at 2, event:0, one create_role and two log lines.
        channel.submit(activity, new FusionUserExtraData(2, "r9", "hero", "s1", "east", 1));
        channel.submit(activity, new FusionUserExtraData(3, "r9", "hero", "s1", "east", 1));
        channel.submit(activity, new FusionUserExtraData(3, "r9", "hero", "s1", "east", 1));
        channel.submit(activity, new FusionUserExtraData(4, "r9", "hero", "s1", "east", 2));
        channel.submit(activity, new FusionUserExtraData(5, "r9", "hero", "s1", "east", 3));
        waitFor(() -> server.events().contains("report:level_up:2"));
        waitFor(() -> server.events().stream().filter(e -> e.equals("level:r9:hero")).count() == 2);
        assertTrue(server.events().contains("event:0"));
        assertTrue(server.events().contains("report:create_role:hero"));
        // The level dialog comes once per role.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> view(d, "dialog_message") != null
                && ((TextView) view(d, "dialog_message")).getText().toString().startsWith("欢迎进入游戏")).count());
        File log = new File(activity.getFilesDir(), "BRABEVEL_Level_LOG.log");
        assertEquals(2, Files.readAllLines(log.toPath()).size());
    }

    @Test
    public void exitConfirmsAfterThePopup() throws Exception {
        server.setConfig("before_exit", "stay?");
        init();
        // exit returns true and defers to popups. The first OK answers before_exit, the idle lets
        // the next dialog show, and the second OK confirms, which calls the exit callback.
        assertTrue(channel.exit(activity, () -> results.add("exit")));
        view(latestDialog(), "dialog_ok").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        view(latestDialog(), "dialog_ok").performClick();
        assertTrue(results.contains("exit"));
    }
}
