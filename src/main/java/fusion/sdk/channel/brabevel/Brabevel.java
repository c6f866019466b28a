/*
 * Bridges the fusion channel framework to the BrabeVel SDK. initChannel registers an agreement
 * listener and starts the SDK, and the agreement outcome reaches the stored initListener.
 * loginChannel, payChannel and exitChannel likewise keep the caller's listener and complete it
 * from SDK callbacks. Activity lifecycle hooks are passed to BrabeVel.getInstance(). Application
 * hooks go to a BrabeVelApplication that onAttachBaseContext creates, so that call has to come
 * before the Application's onCreate, onConfigurationChanged or onTerminate.
 */
package fusion.sdk.channel.brabevel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.brabevel.yysdk.BrabeVel;
import com.brabevel.yysdk.BrabeVelApplication;
import com.brabevel.yysdk.callback.ExitCallBack;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;
import com.brabevel.yysdk.listener.YYSDKListener;

import fusion.lm.communal.CallbackManager;
import fusion.lm.communal.primary.PolymerChannelSdk;
import fusion.lm.communal.primary.listenercallbacks.dialogListener;
import fusion.lm.communal.primary.listenercallbacks.initListener;
import fusion.lm.communal.primary.listenercallbacks.loginStateListener;
import fusion.lm.communal.primary.listenercallbacks.payListener;
import fusion.lm.communal.utils.various.LmGameLogger;
import fusion.lm.communal.utils.various.ManifestUtil;
import fusion.lm.communal.utils.various.PermissionHelper;
import fusion.lm.means.callback.Appication;
import fusion.lm.means.proxy.FusionPayParams;
import fusion.lm.means.proxy.FusionUserExtraData;

import java.util.HashMap;

/**
 * Adapts the BrabeVel SDK to the fusion channel interface: the PolymerChannelSdk hooks drive init,
 * login, pay, role data and exit, and the Activity and Application lifecycle calls are forwarded
 * to the SDK.
 */
public class Brabevel extends PolymerChannelSdk implements  Appication {
    /**
     * Log tag used by every LmGameLogger call in this adapter except the one inside the agreement
     * callback, which uses TAG.
     */
    private String Tag = "brabevel";
    boolean initSuccess = false;
    /**
     * Kept from initChannel so the agreement callback, which runs later, can report success or
     * failure to it.
     */
    initListener initListener;
    dialogListener mDialogListener;

    /**
     * Replaced on each loginChannel call; the login and account-switch callbacks read this field,
     * not the parameter, and skip reporting while it is null.
     */
    loginStateListener mLoginStateListener;
    /**
     * Replaced on each payChannel call, so a pay result that arrives after a newer payChannel call
     * is reported to the newer listener.
     */
    payListener mPayListener;
    /**
     * Assigned only in onAttachBaseContext; the other three Application hooks use it, so they
     * depend on that call having happened first.
     */
    BrabeVelApplication yyApplication;

    @Override
    public int getChannelId() {
        return 1015;
    }


    @Override
    public String getChannelName() {
        return "brabevel";
    }

    @Override
    public String getChannelVersion() {
        return "1.7.7";
    }

    @Override
    protected void changeLogo(String s) {
    }


    @Override
    protected void initChannel(final Activity activity, fusion.lm.communal.primary.listenercallbacks.initListener initListener) {
        LmGameLogger.d(Tag, "initChannel");
        this.initListener = initListener;

        // Registered before onCreate and init. On a completed agreement it fires fusion callback
        // 108109 with "onClickOk" and then initSuc(null); otherwise it calls initFailed(null).
        BrabeVel.getInstance().addListener(new YYSDKListener() {
            @Override
            public void AgreementCallBack(boolean isComplete) {
                if (isComplete) {
                    LmGameLogger.e(Brabevel.TAG, "初始化成功:" + isComplete);
                    CallbackManager.sdkCallBack.callback(108109, "onClickOk");
                    Brabevel.this.initListener.initSuc(null);
                }else{
                    Brabevel.this.initListener.initFailed(null);
                }
            }
        });


        // A new empty Bundle is handed to the SDK's onCreate, so no saved state from the activity
        // reaches it.
        Bundle savedInstanceState = new Bundle();
        BrabeVel.getInstance().onCreate(activity, savedInstanceState);

        // The game id is read as an int meta-data entry and converted to a string for init, while
        // the key and game version are read as string meta-data.
        int gameId = ManifestUtil.getMetaInt(activity, "brabevel_gameId");
        String gameKey = ManifestUtil.getMetaString(activity, "brabevel_lm_app_key");
        String gameVersion = ManifestUtil.getMetaString(activity, "brabevel_lm_gameVersion");

        BrabeVel.getInstance().init(activity,String.valueOf(gameId),gameKey,gameVersion);
        BrabeVel.getInstance().getVestId();
    }

    @Override
    protected void loginChannel(final Activity activity, final fusion.lm.communal.primary.listenercallbacks.loginStateListener loginListener) {
        this.mLoginStateListener = loginListener;
        // On success the oauth_token is put into a one-entry map under "oauth_token" and passed to
        // onLoginSuc with a null second argument. An account switch inside the SDK is reported as
        // onLogout(true).
        BrabeVel.getInstance().login(activity, new LoginCallBack() {
            @Override
            public void login(String oauth_token) {
                LmGameLogger.d(Tag, "登录成功！");
                LmGameLogger.d(Tag, "oauth_token received");
                HashMap<String, String> map = new HashMap<String, String>();
                try {
                    map.put("oauth_token", oauth_token);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mLoginStateListener != null) {
                        mLoginStateListener.onLoginFailed(e.getMessage());
                    }
                }
                if (mLoginStateListener != null) {
                    mLoginStateListener.onLoginSuc(map, null);
                }
            }
            @Override
            public void switchAccount() {
                LmGameLogger.d(Tag, "切换账号！");
                if (mLoginStateListener != null) {
                    mLoginStateListener.onLogout(true);
                }
            }

        });

    }

    @Override
    protected void payChannel(Activity activity, FusionPayParams params, fusion.lm.communal.primary.listenercallbacks.payListener payListener) {
        LmGameLogger.d(Tag, "payChannel params=" + params);
        this.mPayListener = payListener;
        // The fusion total price is divided by 100, and the result is concatenated into the string
        // amount that BrabeVel.pay receives.
        String amount = params.getTotalPrice() / 100 + "";
        // Arguments follow the SDK's pay order: fusion order id, amount, product id and name, role
        // id and name, server id and name, role level, then extension. The callback reports only
        // failure or success, each with a fixed message.
        BrabeVel.getInstance().pay(params.getFusionOrder().getOrder_id(),
                amount,
                params.getProductId(),
                params.getProductName(),
                params.getRoleId(),
                params.getRoleName(),
                params.getServerId(),
                params.getServerName(),
                params.getRoleLevel(),
                params.getExtension(), new PayStatusCallBack() {
                    @Override
                    public void payFailed() {
                        LmGameLogger.d(Tag, "支付失败");
                        if (mPayListener != null) {
                            mPayListener.onPayFail("支付失败");
                        }
                    }
                    @Override
                    public void paySuccessful() {
                        LmGameLogger.d(Tag, "支付成功:orderId-->" + params.getFusionOrder().getOrder_id());
                        if (mPayListener != null) {
                            mPayListener.onPaySuc("支付成功");
                        }
                    }
                });
    }

    @Override
    protected void submitChannelData(Activity activity, FusionUserExtraData fusionUserExtraData) {
        LmGameLogger.d(Tag, "submitChannelData");
        LmGameLogger.d(Tag, "角色数据:" + fusionUserExtraData.toString());
        // Only data types 2, 3 and 4, logged as create role, enter game and level up, are
        // forwarded, to creatingRole, loginRole and levelLog respectively. Each receives the same
        // role and server fields plus an empty last argument, and any other type is only logged.
        if (fusionUserExtraData.getDataType() == 2) {
            LmGameLogger.d(Tag, "TYPE_CREATE_ROLE,角色数据:" + fusionUserExtraData.toString());
            BrabeVel.getInstance().creatingRole(fusionUserExtraData.getRoleId(), fusionUserExtraData.getRoleName(), fusionUserExtraData.getServerId(),
                    fusionUserExtraData.getServerName(),fusionUserExtraData.getRoleLevel(),"");
        } else if (fusionUserExtraData.getDataType() == 3) {
            LmGameLogger.d(Tag, "TYPE_ENTER_GAME,角色数据:" + fusionUserExtraData.toString());
            BrabeVel.getInstance().loginRole(fusionUserExtraData.getRoleId(), fusionUserExtraData.getRoleName(), fusionUserExtraData.getServerId(),
                    fusionUserExtraData.getServerName(),fusionUserExtraData.getRoleLevel(),"");
        } else if (fusionUserExtraData.getDataType() == 4) {
            LmGameLogger.d(Tag, "TYPE_LEVEL_UP,角色数据:" + fusionUserExtraData.toString());
            BrabeVel.getInstance().levelLog(fusionUserExtraData.getRoleId(), fusionUserExtraData.getRoleName(), fusionUserExtraData.getServerId(),
                    fusionUserExtraData.getServerName(),fusionUserExtraData.getRoleLevel(),"");
        }
    }

    @Override
    protected void logoutChannel(Activity activity, boolean isExit) {
        LmGameLogger.d(Tag, "logoutChannel");
        BrabeVel.getInstance().switchAccountLogin();
    }

    @Override
    protected boolean exitChannel(Activity activity, dialogListener listener) {
        mDialogListener = listener;
        BrabeVel.getInstance().exit(new ExitCallBack() {
            @Override
            public void exit() {
                LmGameLogger.d(Tag, "退出回调");
                if (listener != null) {
                    listener.clickConfirm();
                }
            }
        });
        return true;
    }

    @Override
    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {

    }

    @Override
    public void onBackPressed(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
        LmGameLogger.d(Tag, "onPause");
        BrabeVel.getInstance().onPause();
    }

    @Override
    public void onStop(Activity activity) {
        LmGameLogger.d(Tag, "onStop");
        BrabeVel.getInstance().onStop();
    }

    @Override
    public void onStart(Activity activity) {
        LmGameLogger.d(Tag, "onStart");
        BrabeVel.getInstance().onStart();

    }

    @Override
    public void onDestroy(Activity activity) {
        // The base class's onDestroy runs before the SDK's.
        super.onDestroy(activity);
        LmGameLogger.d(Tag, "onDestroy");
        BrabeVel.getInstance().onDestroy();
    }

    @Override
    public void onRestart(Activity activity) {
        LmGameLogger.d(Tag, "onRestart");
        BrabeVel.getInstance().onRestart();
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        LmGameLogger.d(Tag, "onRequestPermissionsResult");
        if(requestCode == 1110){
            PermissionHelper.getInstance().onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
        BrabeVel.getInstance().onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        LmGameLogger.d(Tag, "onActivityResult");
        BrabeVel.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        BrabeVel.getInstance().onConfigurationChanged(newConfig);
    }


    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        LmGameLogger.d(Tag, "onNewIntent");
        BrabeVel.getInstance().onNewIntent(intent);
    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {
        BrabeVel.getInstance().onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
        BrabeVel.getInstance().onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume(Activity activity) {
        LmGameLogger.d(Tag, "onResume");
        BrabeVel.getInstance().onResume();
    }

    @Override
    public void onAttachBaseContext(Application application, Context context) {
        LmGameLogger.d(Tag, "application = onAttachBaseContext");
        yyApplication = new BrabeVelApplication();
        yyApplication.attachBaseContext(application);
    }

    @Override
    public void onTerminate(Application application) {
        LmGameLogger.d(Tag, "application = onTerminate");
        yyApplication.onTerminate();
    }

    @Override
    public void onConfigurationChanged(Application application, Configuration newConfig) {
        LmGameLogger.d(Tag, "application = onConfigurationChanged");
        yyApplication.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Application application) {
        yyApplication.onCreate();
        LmGameLogger.d(Tag,"application = onCreate");
    }
}
