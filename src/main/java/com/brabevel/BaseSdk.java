package com.brabevel;

import android.app.Activity;
import android.app.Dialog;

import com.brabevel.yysdk.BrabeVel;
import com.brabevel.yysdk.bean.InitDataBean;
import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.ExitCallBack;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;
import com.brabevel.yysdk.utils.MappingDerUtil;

/**
 * The SDK's state and the steps BrabeVelSdk builds on: init with the server's config, the popups,
 * the exit confirm, the progress dialog, the login dialog flag and the login's last steps.
 */
public abstract class BaseSdk {
    public Activity activity;
    /** The server's init config; its popup texts are null when a popup is not configured. */
    public InitDataBean id;
    public LoginView loginView;
    public LoginDialog loginDialog;
    public PhoneDialog phoneDialog;
    public DialogFactory.Builder loadingBuilder;
    public Dialog progressDialog;
    public LoadingDialog loadingDialog;
    public LoginCallBack loginCallBack;
    public PayStatusCallBack payCallBack;
    public PayStatusCallBack orderPayCallBack;
    public UserDataBean payOrderBean;
    public String cpOrderId, amount, goodsId, goodsName, roleId, roleName, serverId, serverName, extendParams;
    public String orderId, payChannel;
    public int level;
    public String appId, appKey, oauthToken;
    public boolean ready, sdkReady, firstActivate, floatViewShown, rewardAdEnabled, loading;
    public String adSlotId;
    public int levelDialogSwitch;
    /** Runs when the level dialog closes; null: nothing. */
    public Runnable levelUpCallBack;
    public static boolean payPending;
    public ChannelService levelService, deviceService;
    public LoginHelper loginHelper;

    public void init2(Activity app, String yyAppid, String yyAppkey, String yyChannelname) {
        this.activity = app;
        this.appId = yyAppid;
        this.appKey = yyAppkey;
        SdkConfig.appId = yyAppid;
        sdkReady = false;
        ServerHosts.host = DeviceInfo.getMeta("brabevel_server_host");
        DeviceInfo.getInstance().refresh();
        new ChannelService(app).fetchInit(yyAppid, yyAppkey, this);
    }

    /**
     * The server's answer to init: null when it could not be had.
     */
    public void onInitConfig(InitDataBean config) {
        if (config == null) {
            BrabeVel.getInstance().notifyInit(false);
            return;
        }
        id = config;
        firstActivate = config.isFirst_activate();
        rewardAdEnabled = config.isReward_ad();
        adSlotId = config.getAd_slot_id();
        levelDialogSwitch = config.getLevel_dialog();
        sdkReady = true;
        BrabeVelSdk sdk = (BrabeVelSdk) this;
        sdk.initRichAuth();
        BrabeVel.getInstance().notifyInit(true);
        // A login asked for before init finished goes on now.
        if (ready) {
            sdk.login(activity, loginCallBack);
        }
    }

    public DialogFactory.Builder messageDialog(String message) {
        return new DialogFactory.Builder(activity)
                .setMessage(message)
                .setLayout(MappingDerUtil.getResource(activity, "layout", "brabevel_message_dialog"));
    }

    public void showPopup(String name, String text, Runnable next) {
        messageDialog(text).setPositive("知道了", null).setOnDismiss(next).create().show();
    }

    public void showExit(String message, ExitCallBack callBack) {
        messageDialog(message).setPositive("确认", () -> {
            if (callBack != null) {
                callBack.exit();
            } else {
                activity.finish();
            }
        }).setNegative("取消", null).create().show();
    }

    public void setProgress(boolean show) {
        if (show) {
            if (progressDialog == null && loadingBuilder != null) {
                progressDialog = loadingBuilder.create();
            }
            if (progressDialog != null) {
                progressDialog.show();
            }
        } else if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Marks a login dialog open; the dialogs clear it when they close.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isBusy() {
        return loading;
    }

    public void resumePay() {
        payPending = true;
    }

    /**
     * Tells the game, starts the heartbeat once and schedules the login event.
     */
    public void onLoginSuccessExtra(UserDataBean user) {
        BrabeVelSdk sdk = (BrabeVelSdk) this;
        loginCallBack.login(user.getOauth_token());
        if (sdk.heartbeatTimer == null) {
            sdk.startHeartbeat();
        }
        sdk.scheduleLoginEvent();
    }
}
