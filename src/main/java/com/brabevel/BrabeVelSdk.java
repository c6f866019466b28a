/*
 * Singleton behind the game-facing flows: lifecycle forwarding to YYSDK, login, payment, reward
 * ads, role and level reporting, and a heartbeat. init2 must run before payment, reporting or
 * login-helper calls, because it creates the ChannelService objects held in payService,
 * levelService, statsReporter, deviceService and loginHelper. login then builds the dialogs and,
 * when sdkReady is set, starts a pre-login check. completeLogin and loginWithAccount store the
 * token and user fields in SessionStore and SdkConfig, where later pay and report calls read them.
 * Payment branches by channel and comes back through wrapPayCallBack into onPayVerification,
 * payOrder and startPay.
 */
package com.brabevel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.util.RichLogUtil;
import com.brabevel.sdk.YYSDK;
import com.brabevel.sdk.base.MWChannels;
import com.brabevel.sdk.plugins.YYChannels;
import com.brabevel.sdk.plugins.YYStatistics;
import com.brabevel.sdk.utils.LogUtil;
import com.brabevel.yysdk.bean.ADDataBean;
import com.brabevel.yysdk.bean.AccountDataBean;
import com.brabevel.yysdk.bean.LevelDataBean;
import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.ADCallBack;
import com.brabevel.yysdk.callback.ADDataCallBack;
import com.brabevel.yysdk.callback.ExitCallBack;
import com.brabevel.yysdk.callback.IGmTopupCallback;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.LoginDataCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;
import com.brabevel.yysdk.callback.ServerCanEnterCallBack;
import com.brabevel.yysdk.constant.FunctionType;
import com.brabevel.yysdk.utils.MappingDerUtil;
import com.brabevel.yysdk.utils.ThreadPoolUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class BrabeVelSdk extends BaseSdk implements MWChannels {

    /**
     * Eagerly created singleton returned by getInstance; init2 registers this same object as a
     * channel.
     */
    public static final BrabeVelSdk instance = new BrabeVelSdk();

    /**
     * Assigned in init2 along with the other services and null until then, so the pay, ad order
     * and ad report paths need init2 first.
     */
    public PayService payService;
    public StatsReporter statsReporter;
    /**
     * Created by startHeartbeat; onDestroy2 cancels it and sets it back to null.
     */
    public Timer heartbeatTimer;
    /**
     * Set to true by login and not reset in this class; once it is set, each checkPreLogin first
     * hides the float view and clears the stored mobile and id-card flag.
     */
    public boolean loginStarted = false;
    /**
     * Tick count from startHeartbeat's timer task; only the static accessors below touch it.
     */
    public int heartbeatCount = 0;

    public static BrabeVelSdk getInstance() {
        return instance;
    }


    /**
     * When the popup config id has a before_pay entry, the popup is shown with handlePayRequest
     * passed as its follow-up action; otherwise handlePayRequest runs at once. The order itself
     * comes from fields stored earlier, for example by payWithDetails.
     */
    @Override
    public void pay(String appName, String productName, String uid, String productId, String productDesc,
                    String amount, String payScene, String extData, int price, String payChannel, UserDataBean bean,
                    PayStatusCallBack callBack) {

        if (id != null && id.getBefore_pay() != null) {
            showPopup("before_pay", id.getBefore_pay(), this::handlePayRequest);
        } else {
            handlePayRequest();
        }
    }

    /**
     * Only an isIdCard value of 1 reaches resumePay, which submits the stored order. Any other
     * value, including 0 after clearPhoneInfo, sends a "pay" report through statsReporter and does
     * not call resumePay here.
     */
    public final void handlePayRequest() {
        if (SdkConfig.isIdCard != 1) {
            statsReporter.report(SessionStore.getToken(), "pay", getInstance());
        } else {
            resumePay();
        }
    }

    /**
     * Acts only on the BrabeVel channel and relies on loginView, which login creates.
     */
    @Override
    public void switchAccountLogin() {
        if (YYChannels.getInstance().isBrabeVelSDK()) {
            loginView.switchAccount();
        }
    }

    /**
     * Stores the activity before forwarding, so the later lifecycle forwards, which pass this
     * field, use the same Activity.
     */
    public void onCreate2(Activity app, Bundle bundle) {
        this.activity = app;
        YYSDK.getInstance().onCreate(app, bundle);
    }

    /**
     * super.init2 runs first. Then this instance is registered as a channel, and each service role
     * gets its own ChannelService built from the same Activity.
     */
    @Override
    public void init2(Activity app, final String yyAppid, final String yyAppkey, String yyChannelname) {
        super.init2(app, yyAppid, yyAppkey, yyChannelname);
        YYChannels.getInstance().addYyChannels(instance);

        payService = new ChannelService(app);
        levelService = new ChannelService(app);
        statsReporter = new ChannelService(app);
        deviceService = new ChannelService(app);
        loginHelper = new ChannelService(app);
        // Must come after the deviceService assignment above, because initStatistics binds that
        // service.
        initStatistics();
    }

    /**
     * Without stored ad consent, this opens the consent dialog on the UI thread. With consent and
     * rewardAdEnabled it plays the reward video; with consent but rewardAdEnabled false it only
     * turns progress on.
     */
    public void showRewardAd(final ADDataBean adDataBean, final ADCallBack adCallBack) {
        if (SessionStore.isAdAgreed()) {
            if (rewardAdEnabled) {
                // Both callback methods report through payService with the current session token:
                // the placement id with every order and role field of the bean, and the ad
                // network's notify result.
                AdManager.getInstance().showRewardVideoAd(adDataBean, adCallBack, new ADDataCallBack() {
                    @Override
                    public void networkPlacementId(String adCode, String ruleId, ADDataBean dataBean) {
                        getPayService(BrabeVelSdk.this).reportAdPlacement(SessionStore.getToken(), adCode, SdkConfig.uid, dataBean.getCp_order_id(), dataBean.getGoods_id(), dataBean.getGoods_name(), dataBean.getRole_id(), dataBean.getRole_name(), dataBean.getServer_id(), dataBean.getServer_name(), dataBean.getLevel(), dataBean.getExtendParams(), ruleId, BrabeVelSdk.this);
                    }

                    @Override
                    public void sdkNotify(String adCode, String result) {
                        getPayService(BrabeVelSdk.this).notifyAd(SessionStore.getToken(), adCode, result, BrabeVelSdk.this);
                    }
                });
            } else {
                setProgress(true);
            }
        } else {
            // Dialogs must be opened on the UI thread. If the user consents, AdConsentCallBack
            // stores consent and calls protocolAssignment itself rather than coming back to this
            // method.
            activity.runOnUiThread(new AdConsentDialogTask(this, adDataBean, adCallBack));
        }
    }

    /**
     * The callback receives the new order's id and channel from the bean that payService returns.
     */
    public void requestAdOrder(final ADDataCallBack callBack) {
        payService.createAdOrder(SessionStore.getToken(), new PayOrderCallBack() {
            @Override
            public void onOrderCreated(UserDataBean userDataBean) {
                callBack.adOrder(userDataBean.getOrder_id(), userDataBean.getChannel());
            }
        });
    }


    /**
     * Behaves like a PayVerificationCallBack built with this SDK: close, failure and success go
     * straight to the game's callback, while verificationData goes to onPayVerification with the
     * bean captured here.
     */
    public PayStatusCallBack wrapPayCallBack(final UserDataBean userDataBean, final PayStatusCallBack payStatusCallBack) {
        return new PayStatusCallBack() {
            @Override
            public void closePay() {
                payStatusCallBack.closePay();
            }

            @Override
            public void payFailed() {
                payStatusCallBack.payFailed();
            }

            @Override
            public void paySuccessful() {
                payStatusCallBack.paySuccessful();
            }

            @Override
            public void verificationData(int code, String response) {
                onPayVerification(code, response, userDataBean);
            }
        };
    }

    /**
     * Code 1 verifies a receipt, code 0 restarts the status query for the bean's order, and any
     * other code does nothing.
     */
    public void onPayVerification(int code, String response, UserDataBean userDataBean) {
        if (code == 1) {
            // The default "1" is shorter than 5 characters, so a response with no orderId, or one
            // that fails to parse, falls back to the bean's order id below.
            String orderId = "1";
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("orderId")) {
                    orderId = jsonObject.getString("orderId");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Ids shorter than 5 characters are replaced: an orderId of "A123" (4 characters)
            // becomes userDataBean's order id, while "ORD12345" (8 characters) is used as given.
            payOrder(response, orderId.length() < 5 ? userDataBean.getOrder_id() : orderId);
        } else if (code == 0) {
            // startPay reads the orderId field, so it is set first.
            this.orderId = userDataBean.getOrder_id();
            startPay(null);
        }
    }

    /**
     * A null callback skips any before_exit popup and goes straight to the confirmation. With a
     * callback, the popup runs first only when the config has a before_exit entry.
     */
    @Override
    public void exitGame(ExitCallBack exitCallBack) {
        if (exitCallBack == null) {
            showExitConfirm(null);
        } else if (this.id == null || this.id.getBefore_exit() == null) {
            showExitConfirm(exitCallBack);
        } else {
            showPopup("before_exit", id.getBefore_exit(), () -> exitWithCallBack(exitCallBack));
        }
    }

    /**
     * Click handler that onLoginSuccess installs on the float view; it reopens the login page with
     * the stored login callback.
     */
    private void onLoginButtonClick(View v) {
        showLoginPage(loginCallBack);
    }

    /**
     * Shows a fixed confirmation message and passes the callback, which may be null, on to
     * showExit.
     */
    public final void showExitConfirm(ExitCallBack callBack) {
        String message = "确认要退出游戏吗？";
        showExit(message, callBack);
    }

    private void exitWithCallBack(ExitCallBack exitCallBack) {
        this.showExitConfirm(exitCallBack);
    }

    /**
     * loginView is created in login, so this needs an earlier login call.
     */
    public void showLoginPage(LoginCallBack callBack) {
        loginView.startLogin(callBack);
    }

    /**
     * 登录
     */
    @Override
    public void login(Activity context, LoginCallBack callBack) {
        // Each call rebuilds the login view and dialogs from the given Activity and sets ready.
        // When sdkReady is false, the method stops after that without starting any login check.
        this.activity = context;
        this.loginCallBack = callBack;
        loginView = new LoginView(context, context);
        loginStarted = true;

        loginDialog = new LoginDialog(context, context, MappingDerUtil.getResource(context, "style", "common_dialog"));
        phoneDialog = new PhoneDialog(context, context, MappingDerUtil.getResource(context, "style", "common_dialog"));
        loadingBuilder = new DialogFactory.Builder(context)
                .setMessage("加载中...")
                .setCancelable(false)
                .setOutsideCancelable(false)
                .setLayout(MappingDerUtil.getResource(context, "layout", "round_dialog_layout"));
        ready = true;

        if (!sdkReady) {
            return;
        }

        // firstActivate is cleared before the popup, so only the first login can show the
        // after_activate popup, with checkPreLogin passed as its follow-up; later logins go
        // straight to checkPreLogin.
        if (firstActivate) {
            firstActivate = false;
            if (this.id != null && this.id.getAfter_activate() != null) {
                showPopup("after_activate", id.getAfter_activate(), this::checkPreLogin);
            } else {
                checkPreLogin();
            }
        } else {
            checkPreLogin();
        }

    }

    /**
     * Does nothing while busy. One-tap pre-login is tried only when the auth app id is longer than
     * 3 characters and no account is saved. A 3-character id, or any saved account, goes straight
     * to showLoginDialog.
     */
    public final void checkPreLogin() {
        if (isBusy()) {
            return;
        }
        // After a first login, hides the float view and clears the phone and id-card data before a
        // new attempt.
        if (loginStarted) {
            resetLoginState();
            clearPhoneInfo();
        }
        if (DeviceInfo.getInstance().getAuthAppId().length() > 3) {
            if (SessionStore.getAccounts().size() == 0) {
                // The result arrives in PreLoginResultCallback, which either opens the one-tap
                // auth page or falls back to showLoginDialog.
                RichAuth.getInstance().preLogin(activity, new PreLoginResultCallback(this));
            } else {
                showLoginDialog();
            }
        } else {
            showLoginDialog();
        }
    }

    public void onDestroy2() {//结束游戏
        // Cancelling the timer stops any further heartbeat ticks once the game ends.
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
            heartbeatTimer = null;
        }
        YYSDK.getInstance().onDestroy(activity);
    }

    public void onPause2() {//离开游戏
        YYSDK.getInstance().onPause(activity);
        // floatViewShown stays true here, so onResume2 can show the view again.
        if (floatViewShown) {
            loginView.hideView();
        }
    }

    public void onRestart() {//重新进入游戏
        YYSDK.getInstance().onReStart(activity);
    }

    public void onResume2() {//进入游戏
        YYSDK.getInstance().onResume(activity);
        // payPending is static in BaseSdk. It is cleared after the status query starts, so one
        // pending flag triggers one query.
        if (BaseSdk.payPending) {
            startPay(null);
            BaseSdk.payPending = false;
        }
        if (floatViewShown) {
            loginView.showView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {//activity回调

    }

    /**
     * The token goes to SessionStore, where pay and report calls read it. isIdCard later decides
     * handlePayRequest's route and whether onLoginSuccess reports the login.
     */
    public void saveUserData(UserDataBean user) {
        this.oauthToken = user.getOauth_token();
        SessionStore.setToken(user.getAccess_token());
        SessionStore.setName(user.getName());
        SdkConfig.uid = user.getUid();
        SdkConfig.mobile = user.getMobile();
        SdkConfig.isIdCard = user.getIs_idcard();
    }

    public void onStart2() {
        YYSDK.getInstance().onStart(activity);
    }

    public void onStop2() {
        YYSDK.getInstance().onStop(activity);
    }

    /**
     * Returns a Configuration orientation constant for the current activity.
     */
    public int getOrientation() {
        return this.activity.getResources().getConfiguration().orientation;
    }

    public final void uploadDeviceInfo() {
        // Uploads only when isBrabeVelSDK() is true.
        if (YYChannels.getInstance().isBrabeVelSDK()) {
            deviceService.upload(SessionStore.getToken(), this);
        }
    }

    /**
     * Clearing floatViewShown stops onPause2 and onResume2 from toggling the view; the null check
     * allows calls before login has created loginView.
     */
    public void resetLoginState() {
        this.floatViewShown = false;
        if (this.loginView != null) {
            this.loginView.hideView();
        }
    }

    /**
     * Returns early while busy. Otherwise it marks loading and shows a new LoadingDialog, which
     * reportOrder later fills with order data.
     */
    public void showLoadingDialog() {
        if (isBusy()) return;
        setLoading(true);
        loadingDialog = new LoadingDialog(activity, activity, MappingDerUtil.getResource(activity, "style", "common_dialog"));
        loadingDialog.show();
    }


    /**
     * The "login" report is sent only when isIdCard is not 1. Progress is turned off only when ad
     * consent is already stored.
     */
    public void onLoginSuccess() {
        if (SdkConfig.isIdCard != 1) {
            statsReporter.report(SessionStore.getToken(), "login", this);
        }
        this.floatViewShown = true;
        loginView.setLoginCallBack(loginCallBack);
        loginView.showView();
        loginView.setOnClickListener(this::onLoginButtonClick);
        if (SessionStore.isAdAgreed()) {
            setProgress(false);
        }

    }

    /**
     * Builds payOrderBean from the order fields stored earlier and queries the order with this SDK
     * as listener, so orderId must already be set, as onPayVerification and payOrder do. The given
     * callback, null from every caller here, is kept in orderPayCallBack.
     */
    public void startPay(PayStatusCallBack payStatusCallBack) {
        this.orderPayCallBack = payStatusCallBack;
        payOrderBean = new UserDataBean();
        payOrderBean.setOrder_id(orderId);
        payOrderBean.setGoods_name(goodsName);
        payOrderBean.setGoods_id(goodsId);
        payOrderBean.setPayChannel(payChannel);
        payOrderBean.setAmount(amount);
        payService.queryOrder(SessionStore.getToken(), orderId, this);
    }

    public void openGmTopup(FunctionType type, Activity mActivity, IGmTopupCallback callback) {
        // Only channels other than BrabeVel open the GM store. Otherwise nothing happens and the
        // callback is never called.
        if (!YYChannels.getInstance().isBrabeVelSDK()) {
            YYChannels.getInstance().openGMStore(type, mActivity, callback);
        }
    }

    /**
     * Verifies the receipt with the appId and appKey stored by loginWithAccount. Only a pay status
     * of 1 starts a new order query; any other status ends here.
     */
    public void payOrder(String receipt, String orderId) {
        this.orderId = orderId;
        payService.verifyReceipt(appId, appKey, receipt, orderId, new PayOrderCallBack() {
            @Override
            public void onPayStatus(UserDataBean payOrderBean) {
                if (payOrderBean.getPay_status() == 1) {
                    startPay(null);
                }
            }
        });
    }

    public void checkServerCanEnter(String serverId, String serviceBusiness, ServerCanEnterCallBack callBack) {
        if (!YYChannels.getInstance().isBrabeVelSDK()) {
            YYChannels.getInstance().serverCanEnter(serverId, serviceBusiness, callBack);
        } else {
            // The BrabeVel channel always allows entry, answering synchronously.
            callBack.canEnterListen(true);
        }
    }

    /**
     * sdk登录
     *
     * @param loginType
     * @param callBack
     */
    public void loginWithAccount(String loginType, String loginKey, String Name, LoginCallBack callBack, LoginDataCallBack
            dataCallBack) {
        // loginType and loginKey are stored as appId and appKey, which payOrder and createOrder
        // send later.
        this.loginCallBack = callBack;
        this.appId = loginType;
        this.appKey = loginKey;
        DeviceInfo.getInstance().refresh();
        // Device info is refreshed just before this call. On success the user data is saved before
        // either callback runs, so the game sees the new token; the data callback is optional, the
        // login callback is not.
        loginHelper.login(loginType, loginKey, Name, new LoginResultCallBack() {
            @Override
            public void onLoginSuccess(UserDataBean userDataBean) {
                saveUserData(userDataBean);
                if (dataCallBack != null) {
                    dataCallBack.userBeanReturn(userDataBean);
                }
                callBack.login(userDataBean.getOauth_token());
            }
        });
    }

    /**
     * Writes the role-creation statistic and the level log, then reports event 0 through
     * levelService; reportLaunch reports event 1.
     */
    public void createRole(String uid, String userlevel, String rolename, String RoleType, int ServerId, String
            ServerName) {
        this.roleId = uid;
        YYStatistics.getInstance().creatingRole(userlevel);
        saveLevelLog(uid, userlevel, rolename, RoleType, ServerId, ServerName);
        levelService.reportEvent(0);
    }

    /**
     * 支付：保存订单参数，并按渠道下单
     *
     * @param u9orderId       :游戏方的订单号
     * @param goodsPrice：商品的价格
     * @param goodsId：商品的ID
     * @param goodsName：商品的名称
     * @param u9RoleID:游戏方的角色ID
     * @param u9RoleName：游戏方的角色名称
     * @param u9ServerID：游戏方的区服ID
     * @param u9ServerName：游戏方的区服名称
     * @param u9PayLevel：游戏方的充值角色等级
     * @param u9token：透传参数
     * @param payStatusCallBack：支付回调
     */
    public void payWithDetails(String u9orderId, final String goodsPrice, String goodsId, final String goodsName, String u9RoleID, final String u9RoleName, String u9ServerID, String u9ServerName, final int u9PayLevel, final String u9token, final PayStatusCallBack payStatusCallBack) {
        // resumePay and startPay read these fields later, so they are set before any branch runs.
        this.cpOrderId = u9orderId;
        this.amount = goodsPrice;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.roleId = u9RoleID;
        this.roleName = u9RoleName;
        this.serverId = u9ServerID;
        this.serverName = u9ServerName;
        this.level = u9PayLevel;
        this.extendParams = u9token;
        this.payCallBack = payStatusCallBack;

        // There are three routes. The BrabeVel channel pays directly. Channel "111" pays with the
        // game's order id and no server order. Any other channel creates a server order first and
        // pays with that order's id and product id.
        if (YYChannels.getInstance().isBrabeVelSDK()) {
            pay(u9orderId, goodsPrice, goodsId, goodsName, u9RoleID, u9RoleName, u9ServerID, u9ServerName, u9PayLevel, u9token, new UserDataBean(), payStatusCallBack);
        } else if ("111".equals(YYChannels.getInstance().sdkChannelNumber())) {

            // This bean carries only the game's order id, which onPayVerification uses when the
            // response has no usable order id.
            final UserDataBean userDataBean = new UserDataBean();
            userDataBean.setOrder_id(u9orderId);
            YYChannels.getInstance().pay(u9orderId, goodsPrice, goodsId, goodsName, u9RoleID, u9RoleName, u9ServerID, u9ServerName, u9PayLevel, u9token, null, wrapPayCallBack(userDataBean, payStatusCallBack));

        } else {
            // appId and appKey here are the values stored by loginWithAccount.
            payService.createOrder(SessionStore.getToken(), u9orderId, goodsPrice, goodsId, goodsName, u9RoleID, u9RoleName,
                    u9ServerID, u9ServerName, u9PayLevel, u9token, appId, appKey, new PayOrderCallBack() {

                        @Override
                        public void onPayOrder(final UserDataBean user) {
                            // The server's order id and product id replace the game's, and the
                            // returned bean is the one captured for verification.
                            YYChannels.getInstance().pay(user.getOrder_id(), goodsPrice, user.getProductId(), goodsName, u9RoleID, u9RoleName, u9ServerID, u9ServerName, u9PayLevel, u9token, user, wrapPayCallBack(user, payStatusCallBack));
                        }
                    });
        }

    }

    public void reportOrder(String creator, String orderKey) {
        // Needs a loading dialog from an earlier showLoadingDialog call.
        loadingDialog.setData(creator, orderKey);
    }

    /**
     * Unlike onLevelChanged, this sends nothing through levelService; it only updates roleId, the
     * statistics log and the local level log file.
     */
    public void logLevelUp(String u9RoleID, String u9level, String u9RoleName, String u9ServerID, int u9ServerName,
                           String balance) {
        this.roleId = u9RoleID;
        YYStatistics.getInstance().levelLog(u9ServerName);
        saveLevelLog(u9RoleID, u9level, u9RoleName, u9ServerID, u9ServerName, balance);
    }

    public final void saveLevelLog(String u9RoleID, String u9level, String u9RoleName, String u9ServerID, int u9ServerName,
                              String balance) {
        // Each call writes a one-entry writer, stamped with the current token and time, to
        // BRABEVEL_Level_LOG.log.
        LevelDataBean levelDataBean = new LevelDataBean(u9RoleID, u9level, u9RoleName, u9ServerID, u9ServerName);
        levelDataBean.setToken(SessionStore.getToken());
        levelDataBean.setTime(DeviceInfo.getInstance().getTime());
        LogWriter<LevelDataBean> writer = new LogWriter<>();
        writer.add(levelDataBean);

        LogFile.write(activity, "BRABEVEL_Level_LOG.log", writer);
    }


    /**
     * Every call reports the level. With levelDialogSwitch at 1, the dialog opens only for a role
     * id not yet recorded. Because the role is recorded first, a second call with the same uid
     * reports the level but skips the launch event and the dialog.
     */
    public void onLevelChanged(String uid, String userlevel, String rolename, String RoleType, int ServerId, String balance) {
        this.roleId = uid;
        levelService.reportLevel(SessionStore.getToken(), uid, userlevel, rolename, RoleType, ServerId, balance);
        if (levelDialogSwitch == 1 && !SessionStore.isRoleRecorded(uid)) {
            SessionStore.recordRole(uid);
            reportLaunch();
            new LevelUpDialog(activity, MappingDerUtil.getResource(activity, "style", "common_dialog")).open(levelUpCallBack);
        }
    }

    @Override
    public void resumePay() {
        // super.resumePay runs before the submit, which sends the order fields stored by
        // payWithDetails with this SDK as listener.
        super.resumePay();
        payService.submitPay(SessionStore.getToken(), cpOrderId, amount, goodsId, goodsName, roleId, roleName, serverId, serverName, level, extendParams, this);
    }


    public void reportLaunch() {
        levelService.reportEvent(1);
    }

    public void scheduleLoginEvent() {
        // The login event goes out on a delayed task from ThreadPoolUtil, not on the calling
        // thread.
        ThreadPoolUtil.schedule(this::sendLoginEvent, 2L);
    }

    private void sendLoginEvent() {
        levelService.reportLogin(SdkConfig.appId);
    }

    public final void initStatistics() {
        // Binds deviceService to the singleton; init2 calls this after creating the service.
        deviceService.bind(getInstance());
    }

    public final View createAuthContentView(Context context, int layoutId) {
        // root is only the inflate parent: with attachToRoot false it supplies the layout params,
        // and customView is returned without it.
        RelativeLayout root = new RelativeLayout(context);
        root.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        RelativeLayout customView = (RelativeLayout) LayoutInflater.from(context).inflate(layoutId, root, false);
        // Resource ids are looked up through the activity field, while inflation uses the given
        // context.
        ImageView imageView = customView.findViewById(MappingDerUtil.getResource(activity, "id", "cmcc_ouath_navi_return"));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RichLogUtil.e("退出页面");
                RichAuth.getInstance().closeOauthPage();
            }
        });

        final TextView textView = customView.findViewById(MappingDerUtil.getResource(activity, "id", "cmcc_ouath_state_text"));
        String operatorType = RichAuth.getInstance().getOperatorType(activity);
        // Operator codes "1", "2" and "3" each set their own provider line; any other code leaves
        // the text from the layout.
        switch (operatorType) {
            case "1":
                textView.setText("手机认证服务由中国移动提供");
                break;
            case "2":
                textView.setText("手机认证服务由中国联通提供");
                break;
            case "3":
                textView.setText("手机认证服务由中国电信提供");
                break;
        }

        View tvViewById = customView.findViewById(MappingDerUtil.getResource(activity, "id", "cmcc_ouath_other_way"));
        // The other-way button closes the auth page just as the back button does.
        tvViewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RichLogUtil.e("退出页面");
                RichAuth.getInstance().closeOauthPage();
            }
        });
        return customView;
    }


    /**
     * 获取号码 一键登录
     */
    public static void showOauthPage(BrabeVelSdk sdk) {
        // Builds the auth page config and starts the RichAuth login in one step.
        sdk.buildAuthUiConfig();
    }

    public static void setProgressVisible(BrabeVelSdk brabeVelSdk, boolean b) {
        // Static entry that AdConsentCallBack uses to turn progress on.
        brabeVelSdk.setProgress(b);
    }


    public void initRichAuth() {
        // Uses the same gate as checkPreLogin: the auth app id must be longer than 3 characters.
        if (DeviceInfo.getInstance().getAuthAppId().length() > 3) {
            RichAuth.getInstance().init(activity, DeviceInfo.getInstance().getAuthAppId());
        }
    }

    /**
     * Configures the auth page layout and protocols, then starts the RichAuth login. Back,
     * other-way and token failure all fall back to showLoginDialog. A received token is exchanged
     * through loginHelper.phoneLogin and, on success, passed to completeLogin.
     */
    public final void buildAuthUiConfig() {
        UIConfigBuild.Builder builder = new UIConfigBuild.Builder();
        //设置自定义的页面view
        builder.setAuthContentView(createAuthContentView(activity, MappingDerUtil.getResource(activity, "layout", "oauth_root_view")));
        //设置状态栏参数
        builder.setStatusBar(0, false);
        //设置号码文本颜色，和大小
        builder.setNumberColor(0xFF57A9FF);
        builder.setNumberSize(20, true);
        //设置号码字段偏移量左右
        builder.setNumberOffsetX(0);
        //设置号码字段偏移量上下
        builder.setNumFieldOffsetY(80);
        //设置登录按钮属性

        builder.setLoginBtnBg(MappingDerUtil.getResource(activity, "drawable", "selector_button_cucc"));
        builder.setLoginBtnText("本机号码一键登录");
        builder.setLoginBtnTextSize(15);
        builder.setLoginBtnTextBold(false);
        builder.setLoginBtnWidth(300);
        builder.setLoginBtnHight(30);
        builder.setLoginBtnTextColor(0xFF000000);
        builder.setLogBtnOffsetY_B(200);
        builder.setLogBtnOffsetY(380);
        //登录按钮偏移量 左右
        builder.setLogBtnMarginLeft(40);
        builder.setLogBtnMarginRight(30);
        //协议是否默认勾选
        builder.setProtocolSelected(false);
        //设置协议1名字URL
        builder.setProtocol("隐私政策", "http://" + ServerHosts.host + "/wap/agreement/yis.html");

        //设置协议2名字URL
        builder.setSecondProtocol("服务协议", "http://" + ServerHosts.host + "/wap/agreement/index.html");

        builder.setPrivacyContentText("阅读并同意$$运营商条款$$\" 、隐私政策、服务协议");
        //第一个参数基础色，第二个参数授权页协议的颜色
        builder.setPrivacyColor(0xFF0085D0, 0xFF666666);
        //设置协议文本的偏移量
        builder.setPrivacyOffsetY(30);
        //隐私条款相对于屏幕底部的位置
        builder.setPrivacyOffsetY_B(35);
        //隐私条款到屏幕左边的边距
        builder.setPrivacyMarginLeft(20);
        //隐私条款到屏幕右边的边距
        builder.setPrivacyMarginRight(30);
        //隐私条款字体大小
        builder.setPrivacyTextSize(12);
        //隐私条款部分包含的基础文字颜色
        builder.setClauseBaseColor(0xFF666666);
        //众多协议名称的字体颜色
        builder.setClauseColor(0xFF0085D0);
        //设置隐私条款是否居中
        builder.setIsGravityCenter(false);
        //复选框的位置
        builder.setCheckBoxLocation(1);
        //复选框大小
        builder.setCheckBoxImageWidth(15);
        builder.setCheckBoxImageheight(15);

        //设置协议二级页面的标题颜色，大小,和背景
        builder.setPrivacyNavBgColor(Color.GREEN);
        builder.setPrivacyNavTextColor(Color.BLUE);
        builder.setPrivacyNavTextSize(15);

        //弹窗模式的参数
        builder.setAuthPageWindowMode(false)
                .setAuthPageWindowWith(300)
                .setAuthPageWindowHight(300)
                .setAuthPageWindowOffsetX(0)
                .setAuthPageWindowOffsetY(0)
                .setAuthPageWindowThemeId(MappingDerUtil.getResource(activity, "style", "loginDialog"))
                .setAuthPageWindowBottom(0);//窗口底部的位置


        //授权页面的进入动画
        builder.setAuthPageActIn("in_activity", "out_activity");
        //授权页面的退出动画
        builder.setAuthPageActOut("in_activity", "out_activity");

        builder.setAutoClosAuthPage(true);


        UIConfigBuild build = builder.build();
        // The UIConfigBuild built above is the last argument; every callback below acts on this
        // SDK instance.
        RichAuth.getInstance().login(activity, new TokenCallback() {
            @Override
            public void onBackPressedListener() {
                triggerLoginEntry(BrabeVelSdk.this);
            }

            /**
             * 启动其它方式登录将执行下面的函数回调.
             */
            @Override
            public void onOtherLoginWayResult() {
                triggerLoginEntry(BrabeVelSdk.this);
            }

            /**
             * token获取失败
             *
             * @param tokenFailure token获取失败响应
             */
            @Override
            public void onTokenFailureResult(String tokenFailure) {
                LogUtil.e("TokenFailure:%s", tokenFailure);
                // A token failure shows a short toast before the login dialog.
                Toast.makeText(getToastActivity(BrabeVelSdk.this), "获取手机号失败，跳转其他登录方式", Toast.LENGTH_SHORT).show();
                triggerLoginEntry(BrabeVelSdk.this);
            }

            @Override
            public void onTokenSuccessResult(String appId, String token) {
                // Exchanges the operator's appId and token for a user; on failure it shows a toast
                // and falls back to the login dialog.
                getLoginHelper(BrabeVelSdk.this).phoneLogin(appId, token, new LoginResultCallBack() {
                    @Override
                    public void onLoginFailed() {
                        Toast.makeText(getPreLoginActivity(BrabeVelSdk.this), "获取手机号错误，切换其他登录方式", Toast.LENGTH_SHORT).show();
                        triggerLoginEntry(BrabeVelSdk.this);
                    }

                    @Override
                    public void onPhoneLoginSuccess(UserDataBean userDataBean) {
                        // The account is stored with the mobile number.
                        completeLogin(userDataBean, userDataBean.getMobile());
                    }
                });
            }

        }, build);

    }

    /**
     * The last steps of every login, the phone login's and the login dialogs'.
     */
    public void completeLogin(UserDataBean userDataBean, String account) {
        // saveUserData must run before onLoginSuccess, which reads isIdCard and the session token
        // for its report. The account saved below makes later checkPreLogin calls skip one-tap
        // pre-login.
        saveUserData(userDataBean);
        onLoginSuccessExtra(userDataBean);
        onLoginSuccess();
        // The account is stored with an empty middle field and the access token.
        SessionStore.saveAccount(new AccountDataBean(account, "", userDataBean.getAccess_token()));
        // When configured, the after_login popup has no follow-up action.
        if (getInstance().id != null && getInstance().id.getAfter_login() != null) {
            getInstance().showPopup("after_login", getInstance().id.getAfter_login(), null);
        }
    }

    public static void triggerLoginEntry(BrabeVelSdk brabeVelSdk) {
        // Static fallback to the login dialog, used by the auth callbacks and
        // PreLoginResultCallback.
        brabeVelSdk.showLoginDialog();
    }

    public static Activity getActivity(BrabeVelSdk brabeVelSdk) {
        // Every Activity getter in this group returns the same activity field; these static
        // accessors let the helper classes reach instance state.
        return brabeVelSdk.activity;
    }

    public static String getAdSlotId(BrabeVelSdk brabeVelSdk) {
        return brabeVelSdk.adSlotId;
    }

    public static Activity getRewardAdActivity(BrabeVelSdk brabeVelSdk) {
        return brabeVelSdk.activity;
    }

    public static Activity getPreLoginActivity(BrabeVelSdk brabeVelSdk) {
        return brabeVelSdk.activity;
    }

    public static LoginHelper getLoginHelper(BrabeVelSdk brabeVelSdk) {
        return brabeVelSdk.loginHelper;
    }

    public static Activity getToastActivity(BrabeVelSdk brabeVelSdk) {
        return brabeVelSdk.activity;
    }

    public static int getHeartbeatCount(BrabeVelSdk brabeVelSdk) {
        return brabeVelSdk.heartbeatCount;
    }

    public static int incrementHeartbeatCount(BrabeVelSdk brabeVelSdk) {
        // Pre-increments, so it returns the count after this tick.
        return ++brabeVelSdk.heartbeatCount;
    }

    public static void triggerDeviceUpload(BrabeVelSdk brabeVelSdk) {
        brabeVelSdk.uploadDeviceInfo();
    }

    public static PayService getPayService(BrabeVelSdk brabeVelSdk) {
        return brabeVelSdk.payService;
    }

    public static Activity getAdActivity(BrabeVelSdk brabeVelSdk) {
        return brabeVelSdk.activity;
    }

    public static Activity getAdDialogActivity(BrabeVelSdk brabeVelSdk) {
        return brabeVelSdk.activity;
    }


    public void clearPhoneInfo() {
        // Until the next saveUserData, isIdCard 0 sends handlePayRequest to the "pay" report and
        // makes onLoginSuccess report the login.
        SdkConfig.mobile = "";
        SdkConfig.isIdCard = 0;
    }

    public void startHeartbeat() {
        // java.util.Timer runs its ticks on its own background thread. The first tick comes after
        // 1 s, then one every 60 s, and every tick reports event 1. Ticks 10, 20, 30 and so on
        // also upload device info; the tenth comes at 1 + 9 × 60 = 541 s. The upload itself only
        // sends on the BrabeVel channel.
        heartbeatTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                incrementHeartbeatCount(BrabeVelSdk.this);
                if (getHeartbeatCount(BrabeVelSdk.this) % 10 == 0) {
                    triggerDeviceUpload(BrabeVelSdk.this);
                }
                BrabeVelSdk.this.reportLaunch();
            }
        };
        heartbeatTimer.schedule(timerTask, 1000L, 60 * 1000L);
    }

    public final void showLoginDialog() {
        // A token longer than 5 characters marks loading and shows LoginSuccessDialog. A shorter
        // one, for example 4 characters, goes to showLoadingDialog, which does nothing while busy.
        if (SessionStore.getToken().length() > 5) {
            setLoading(true);
            LoginSuccessDialog loginSuccessDialog = new LoginSuccessDialog(activity, activity, MappingDerUtil.getResource(activity, "style", "common_dialog"));
            loginSuccessDialog.show();
        } else {
            showLoadingDialog();
        }
    }
}
