/*
 * Exercises the BrabeVelSdk features that the channel does not reach: one-tap phone login, reward
 * ads and ad orders, account login with the heartbeat, and the routing of server entry, GM store
 * and payment to whichever MWChannels is registered. Each test starts from SdkTestBase and calls
 * init(), which waits for "initSuc". It then drives the SDK directly and uses waitFor to pump the
 * main looper until results, a toast or a server event shows the outcome. The sdk singleton and
 * the results list carry state from one step to the next, so the steps inside a test must run in
 * the order written.
 */
package com.brabevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brabevel.sdk.base.MWChannels;
import com.brabevel.sdk.plugins.YYChannels;
import com.brabevel.yysdk.bean.ADDataBean;
import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.ADDataCallBack;
import com.brabevel.yysdk.callback.ExitCallBack;
import com.brabevel.yysdk.callback.IGmTopupCallback;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;
import com.brabevel.yysdk.callback.ServerCanEnterCallBack;
import com.brabevel.yysdk.constant.FunctionType;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The SDK's jobs that the channel does not reach, from their calls.
 */
public class BrabeVelSdkTest extends SdkTestBase {

    /**
     * One ad request reused by every showRewardAd call; the tests never check its fields, they
     * only pass it through.
     */
    private final ADDataBean ad = new ADDataBean("cp-ad", "g1", "gems", "r1", "hero", "s1", "east", 3, "ext");

    /**
     * Sets the shadow TelephonyManager's operator code and line number, which the one-tap page
     * reads. The tests call it before startLogin or checkPreLogin so the page is built from these
     * values; an empty number makes the token step fail.
     */
    private void sim(String operator, String number) {
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(operator);
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(number);
    }

    /**
     * Finds the one-tap button by its visible text anywhere in the dialog's view tree. If the page
     * has no such button, found.get(0) throws IndexOutOfBoundsException and the test fails there.
     */
    private static Button find(Dialog page) {
        ArrayList<View> found = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(found, "本机号码一键登录", View.FIND_VIEWS_WITH_TEXT);
        return (Button) found.get(0);
    }

    @Test
    public void oneTapPhoneLogin() throws Exception {
        // The operator code decides the provider line checked below, and the number becomes the
        // account name.
        sim("46001", "13800001111");
        init();
        startLogin();
        Dialog page = latestDialog();
        assertEquals("手机认证服务由中国联通提供", ((TextView) view(page, "cmcc_ouath_state_text")).getText().toString());
        find(page).performClick();
        // The phone login goes through the server asynchronously, so the test waits for the
        // "login:" entry instead of checking at once.
        waitFor(() -> results.stream().anyMatch(r -> r.startsWith("login:")));
        // The saved account is named after the line number set by sim.
        assertEquals("13800001111", SessionStore.getAccounts().get(0).getName());
        assertTrue(sdk.floatViewShown);
    }

    @Test
    public void oneTapFallsBackToTheLoginDialog() throws Exception {
        // No line number: the token fails.
        sim("46000", "");
        init();
        startLogin();
        find(latestDialog()).performClick();
        assertEquals("获取手机号失败，跳转其他登录方式", ShadowToast.getTextOfLatestToast());
        // After the failure toast, the account login dialog opens in place of the one-tap page.
        assertTrue(sdk.loadingDialog.isShowing());

        // A phone login the server refuses.
        sdk.setLoading(false);
        sim("46003", "13900002222");
        sdk.checkPreLogin();
        Dialog page = latestDialog();
        // Choosing another way closes the one-tap page itself.
        view(page, "cmcc_ouath_other_way").performClick();
        assertFalse(page.isShowing());
        sdk.setLoading(false);
        sdk.checkPreLogin();
        // With the server stopped, the click's phone login request cannot succeed. The error toast
        // comes after that attempt, which is why the check below uses waitFor.
        server.stop();
        find(latestDialog()).performClick();
        waitFor(() -> "获取手机号错误，切换其他登录方式".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void rewardAdAfterConsent() throws Exception {
        // An ad slot is configured so an ad can load; reward_ad stays off in this test.
        server.setConfig("ad_slot_id", "slot-1");
        init();
        accountLogin("erin", "pw");
        sdk.showRewardAd(ad, (code, result) -> results.add("ad:" + result));
        // Accepting the consent dialog is what stores consent and starts the ad.
        view(latestDialog(), "dialog_ok").performClick();
        waitFor(() -> results.contains("ad:complete"));
        assertTrue(SessionStore.isAdAgreed());
        // The placement event is reported with a ":reward" suffix.
        waitFor(() -> server.events().stream().anyMatch(e -> e.startsWith("ad_placement:") && e.endsWith(":reward")));

        // With consent and reward ads off, only the progress shows.
        results.clear();
        // Consent is already stored, so no consent dialog appears; only the progress dialog shows,
        // and the callback is not called during this step.
        sdk.showRewardAd(ad, (code, result) -> results.add("ad:" + result));
        assertTrue(sdk.progressDialog.isShowing());
        assertTrue(results.isEmpty());
    }

    @Test
    public void rewardAdReportsPlacementAndResultWhenEnabled() throws Exception {
        // Reward ads are switched on, which leads to the ad_notify report checked below.
        server.setConfig("reward_ad", true);
        init();
        accountLogin("gina", "pw");
        // Consent is set beforehand so showRewardAd skips the consent dialog.
        SessionStore.setAdAgreed(true);
        sdk.showRewardAd(ad, (code, result) -> results.add("ad:" + result));
        waitFor(() -> server.events().stream().anyMatch(e -> e.startsWith("ad_notify:") && e.endsWith(":complete")));
        assertTrue(server.events().stream().anyMatch(e -> e.startsWith("ad_placement:")));

        sdk.requestAdOrder(new ADDataCallBack() {
            @Override
            public void adOrder(String orderId, String channel) {
                results.add("order:" + orderId);
            }
        });
        // "order:" has 6 characters, so the length check passes only for an order id of 5 or more
        // characters. For example, "order:abcd" has length 10 and fails.
        waitFor(() -> results.stream().anyMatch(r -> r.startsWith("order:") && r.length() > 10));
    }

    @Test
    public void noAdSlotTellsThereIsNone() throws Exception {
        // No ad_slot_id is configured here.
        init();
        sdk.showRewardAd(ad, (code, result) -> results.add("ad:" + result));
        view(latestDialog(), "dialog_ok").performClick();
        assertEquals("无广告", ShadowToast.getTextOfLatestToast());
        // Even after OK, consent is not stored when there is no ad to show.
        assertFalse(SessionStore.isAdAgreed());
    }

    @Test
    public void loginWithAccountReportOrderAndHeartbeat() throws Exception {
        init();
        // Set to 9 before startHeartbeat; the heartbeat check below then waits for both an upload
        // event and "event:1".
        sdk.heartbeatCount = 9;
        // Logs in with the "password" type. The LoginCallBack receives the token, and the second
        // callback receives the user, whose name is checked.
        sdk.loginWithAccount("password", "pw", "frank", new LoginCallBack() {
            @Override
            public void login(String oauth_token) {
                results.add("login:" + oauth_token);
            }

            @Override
            public void switchAccount() {
            }
        }, user -> results.add("user:" + user.getName()));
        waitFor(() -> results.contains("user:frank"));
        assertTrue(results.stream().anyMatch(r -> r.startsWith("login:")));

        sdk.showLoadingDialog();
        // reportOrder writes into the loading dialog's fields, so the dialog must be shown first;
        // the password field then holds "secret".
        sdk.reportOrder("frank", "secret");
        assertEquals("secret", ((EditText) view(sdk.loadingDialog, "login_password")).getText().toString());

        sdk.startHeartbeat();
        waitFor(() -> server.events().stream().anyMatch(e -> e.startsWith("upload:")));
        waitFor(() -> server.events().contains("event:1"));
        // The timer lives on the singleton, so it is cancelled and cleared here to keep it from
        // running into later tests.
        sdk.heartbeatTimer.cancel();
        sdk.heartbeatTimer = null;
    }

    /** Another channel made active, as a channel SDK would register itself. */
    private static class OtherChannel implements MWChannels {
        /**
         * Returned by channelNumber; payWithDetails takes a different path for "111" than for any
         * other number.
         */
        final String number;
        PayStatusCallBack pay;
        UserDataBean bean;
        /**
         * Used as a probe: pay stores appName here, and openGMStore stores the FunctionType name.
         */
        String orderId;

        OtherChannel(String number) {
            this.number = number;
        }

        @Override
        public void pay(String appName, String productName, String uid, String productId, String productDesc, String amount,
                        String payScene, String extData, int price, String payChannel, UserDataBean bean, PayStatusCallBack callBack) {
            // The appName argument carries the order id, and the tests assert it.
            this.orderId = appName;
            this.bean = bean;
            this.pay = callBack;
        }

        @Override
        public void login(Activity context, LoginCallBack callBack) {
        }

        @Override
        public void switchAccountLogin() {
        }

        @Override
        public void exitGame(ExitCallBack exitCallBack) {
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        }

        @Override
        public String channelNumber() {
            return number;
        }

        @Override
        public void serverCanEnter(String serverId, String serviceBusiness, ServerCanEnterCallBack callBack) {
            // This channel always refuses entry, which yields the "enter:false" result.
            callBack.canEnterListen(false);
        }

        @Override
        public void openGMStore(FunctionType type, Activity activity, IGmTopupCallback callback) {
            orderId = type.name();
        }
    }

    /**
     * Records "paid" or "payFailed" so the pay paths can be waited on.
     */
    private final PayStatusCallBack payResult = new PayStatusCallBack() {
        @Override
        public void paySuccessful() {
            results.add("paid");
        }

        @Override
        public void payFailed() {
            results.add("payFailed");
        }
    };

    @Test
    public void otherChannelsAnswerServerEntryGmStoreAndPay() throws Exception {
        init();
        accountLogin("hank", "pw");
        results.clear();
        // Checked first with the default channel, which answers true.
        sdk.checkServerCanEnter("s1", "biz", can -> results.add("enter:" + can));
        OtherChannel other = new OtherChannel("111");
        // Registering the channel makes it the one the SDK calls, which gives the second result,
        // false.
        YYChannels.getInstance().addYyChannels(other);
        try {
            sdk.checkServerCanEnter("s1", "biz", can -> results.add("enter:" + can));
            assertEquals("[enter:true, enter:false]", results.toString());
            sdk.openGmTopup(FunctionType.TOPUP, activity, null);
            assertEquals("TOPUP", other.orderId);

            // Channel "111": the game's order id, verified by receipt.
            sdk.payWithDetails("cp-111", "6", "g1", "gems", "r1", "hero", "s1", "east", 3, "ext", payResult);
            assertEquals("cp-111", other.orderId);
            server.markReceiptPaid("receipt-1");
            // A success code together with a receipt that the server marks paid leads to "paid".
            other.pay.verificationData(1, "receipt-1");
            waitFor(() -> results.contains("paid"));

            // Any other channel: a server order first.
            OtherChannel third = new OtherChannel("222");
            YYChannels.getInstance().addYyChannels(third);
            sdk.payWithDetails("cp-222", "6", "g1", "gems", "r1", "hero", "s1", "east", 3, "ext", payResult);
            waitFor(() -> third.bean != null);
            // For any channel but "111", the SDK creates a server order first and passes its id in
            // place of the game's id.
            assertEquals(third.bean.getOrder_id(), third.orderId);
            // Code 0 with an empty receipt ends in "payFailed".
            third.pay.verificationData(0, "");
            waitFor(() -> results.contains("payFailed"));
        } finally {
            // Puts sdk back as the registered channel, even when an assertion fails, so later
            // tests see the default.
            YYChannels.getInstance().addYyChannels(sdk);
        }
    }
}
