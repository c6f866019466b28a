/*
 * Runs a WeChat login. startLogin checks that the WeChat SDK classes are present, reads the app id
 * and secret from metadata, registers with WeChat and sends a SendAuth request carrying a fresh
 * random state. WeChat's reply arrives through WXEntryActivity into handleWxIntent. That method
 * forwards the response to the manager returned by ManagerFactory.getWeChatAuthManager() and then
 * closes the activity. onWxResponse maps the error code onto the stored callback; on success it
 * checks the returned state and trades the code for user info through WeChatHelper. callback,
 * authState, appId and appSecret are set by startLogin, so that call must come first, on the same
 * instance that later receives the response.
 */
package com.q1.sdk.auth.wechat;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.q1.common.http.callback.ResponseCallback;
import com.q1.common.util.GsonUtils;
import com.q1.sdk.auth.AuthManager;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.core.Q1SdkFacade;
import com.q1.sdk.entity.ThirdEntity;
import com.q1.sdk.helper.WeChatHelper;
import com.q1.sdk.manager.ManagerFactory;
import com.q1.sdk.utils.Q1MetaUtils;
import com.q1.sdk.utils.Q1ToastUtils;
import com.q1.sdk.utils.Q1Utils;
import com.q1.sdk.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.SecureRandom;

/**
 * 微信
 */
public class WeChatAuthManager implements AuthManager {

    public final static String TAG = "WeChatAuthManagerImpl";
    /**
     * Stored by startLogin and used by onWxResponse and by the user-info callback it creates.
     */
    public InnerCallback<String> callback;
    // 检测标志位
    private boolean sdkChecked = false;
    // 微信sdk是否可用
    private boolean wxSdkAvailable;
    /**
     * Set by startLogin or handleWxIntent, and read later by isWxAppInstalled and by the user-info
     * request.
     */
    private String appId;
    private String appSecret;
    // 授权请求的state
    private String authState;

    /**
     * Builds 16 random bytes as 32 lowercase hex characters. Masking with 0xff turns each byte
     * into an int from 0 to 255, so for example the byte -1 becomes 255 and prints as "ff", always
     * two characters.
     */
    private static String newAuthState() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Looks the class up by name only on the first call and keeps the result in wxSdkAvailable.
     */
    private void checkWxSdkAvailable() {
        // 检测是否集成了微信sdk相关接口，如没有sdk 会抛出异常
        if (!sdkChecked) {
            try {
                Class.forName("com.tencent.mm.opensdk.openapi.WXAPIFactory");
                wxSdkAvailable = true;
            } catch (Exception e) {
                wxSdkAvailable = false;
            }
        }
        // Set after the first check either way, so later calls skip the lookup and reuse the
        // stored result.
        sdkChecked = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Each check reports ERR_COMM and returns before the callback is stored, in this order: SDK
     * missing, then app id empty, then secret empty.
     */
    @Override
    public void startLogin(InnerCallback<String> callback) {
        checkWxSdkAvailable();
        if (!wxSdkAvailable) {
            Log.e(TAG, "wx init fail" + wxSdkAvailable);
            callback.onFailure(BaseResp.ErrCode.ERR_COMM, "wx init fail");
            return;
        }

        appId = Q1MetaUtils.getWxAppId();
        if (TextUtils.isEmpty(appId)) {
            Log.e(TAG, "appId is null" + appId);
            callback.onFailure(BaseResp.ErrCode.ERR_COMM, "appId is null");
            return;
        }
        appSecret = Q1MetaUtils.getWxSecret();
        if (TextUtils.isEmpty(appSecret)) {
            Log.e(TAG, "secret is null" + appSecret);
            callback.onFailure(BaseResp.ErrCode.ERR_COMM, "secret is null");
            return;
        }
        // 通过appid得到IWXAPI这个对象
        IWXAPI wxapi = WXAPIFactory.createWXAPI(Q1SdkFacade.getInstance().getContext(), appId);
        // 注册到微信
        wxapi.registerApp(appId);
        // The callback is stored before the install check. If WeChat is not installed, only a
        // toast is shown and the callback is never called.
        this.callback = callback;
        if (isWxAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // A new state replaces any earlier one, so only the response to the most recent
            // request can pass the check in onWxResponse.
            authState = newAuthState();
            req.state = authState;
            IWXAPI api = WXAPIFactory.createWXAPI(Q1SdkFacade.getInstance().getContext(), appId);
            api.sendReq(req);
        } else {
            Q1ToastUtils.showTips("未安装微信");
        }

    }

    /**
     * Does nothing; login runs through startLogin.
     */
    @Override
    public void login(InnerCallback<String> callback, int type) {

    }

    @Override
    public void handleWxIntent(final WXEntryActivity activity) {
        if (activity == null)
            return;
        checkWxSdkAvailable();
        if (!wxSdkAvailable) {
            Log.e(TAG, "wx init fail" + wxSdkAvailable);
            return;
        }
        // If the metadata value is empty, a fixed literal is used as the app id so the intent can
        // still be handled.
        appId = Q1MetaUtils.getWxAppId();
        if (TextUtils.isEmpty(appId)) {
            appId = "YOUR_WX_APP_ID";
        }

        Intent intent = activity.getIntent();
        IWXAPI api = WXAPIFactory.createWXAPI(Q1SdkFacade.getInstance().getContext(), appId);

        api.handleIntent(intent, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {
                Log.e(TAG, "onReq OK" + baseReq.openId);
            }

            @Override
            public void onResp(BaseResp baseResp) {
                Log.i("WXTest", "onResp:------" + baseResp.toString());
                Log.i("WXTest", "erroe_code:------" + baseResp.errCode);
                // The response goes to the manager from ManagerFactory rather than to this object.
                // The activity is then finished so the entry screen closes.
                ManagerFactory.getWeChatAuthManager().onWxResponse(baseResp);
                activity.finish();
            }
        });
    }

    @Override
    public void onWxResponse(Object resp) {
        Log.e(TAG, "onResultCallback" + wxSdkAvailable);
        // wxSdkAvailable is also false when checkWxSdkAvailable never ran on this instance, and in
        // that case nothing is reported.
        if (!wxSdkAvailable) {
            return;
        }
        BaseResp baseResp = null;
        if (resp instanceof BaseResp) {
            baseResp = (BaseResp) resp;
        }
        if (baseResp == null) {
            return;
        }
        Log.e(TAG, "onResultCallback" + baseResp.toString());
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Log.e(TAG, "onResp ERR_AUTH_DENIED");
                callback.onFailure(BaseResp.ErrCode.ERR_AUTH_DENIED, "拒绝登录");
                break;
            case BaseResp.ErrCode.ERR_OK:
                Log.e(TAG, "onResp OK");
                // An ERR_OK response that is not a SendAuth.Resp leaves the switch without calling
                // the callback.
                if (resp instanceof SendAuth.Resp) {
                    SendAuth.Resp resp1 = (SendAuth.Resp) resp;
                    // The expected state is cleared before the comparison, so a repeated or second
                    // response fails. A missing expected state, meaning no request is pending,
                    // also fails. Either case is reported as ERR_AUTH_DENIED.
                    String expectedState = authState;
                    authState = null;
                    if (expectedState == null || !expectedState.equals(resp1.state)) {
                        Log.e(TAG, "onResp state mismatch");
                        callback.onFailure(BaseResp.ErrCode.ERR_AUTH_DENIED, "拒绝登录");
                        break;
                    }
                    String code = resp1.code;
                    // Exchanges the one-time code using the appId and appSecret saved by
                    // startLogin.
                    WeChatHelper.getWxInfo(appId, appSecret, code, new ResponseCallback() {

                        public void handleEntity(ThirdEntity bean) {
                            // A null entity produces no callback at all.
                            if (bean != null) {
                                Log.e(TAG, "getWxInfo onSuccess= " + GsonUtils.toJson(bean));
                                // An errcode of 0 means success, and the entity is passed on as
                                // JSON. Any other errcode is passed on together with its message.
                                if (bean.getErrcode() == 0) {
                                    callback.onSuccess(GsonUtils.toJson(bean), "获取用户信息成功");
                                } else {
                                    callback.onFailure(bean.getErrcode(), bean.getErrmsg());
                                }

                            }
                        }

                        @Override
                        public void onFailure(int code, Throwable e) {
                            callback.onFailure(code, "获取用户信息失败");
                        }

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onSuccess(Object o) {
                            // The cast assumes WeChatHelper delivers a ThirdEntity here.
                            handleEntity((ThirdEntity) o);
                        }
                    });
                    Log.e(TAG, "onResp code received");
                }

                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Log.e(TAG, "onResp ERR_USER_CANCEL ");
                callback.onFailure(BaseResp.ErrCode.ERR_USER_CANCEL, "取消登录");
                break;
            // Any other code, such as a send failure, is passed on unchanged with a generic
            // message.
            default:
                Log.e(TAG, "onResp default errCode " + baseResp.errCode);
                callback.onFailure(baseResp.errCode, "未知错误");
                break;
        }
    }

    @Override
    public boolean isWxAppInstalled() {
        checkWxSdkAvailable();
        if (!wxSdkAvailable) {
            Log.e(TAG, "wx init fail" + wxSdkAvailable);
            // Without the SDK, falls back to Q1Utils.supportWechat.
            return Q1Utils.supportWechat();
        }
        // Uses the appId field, which startLogin has already filled in before it calls this
        // method.
        IWXAPI api = WXAPIFactory.createWXAPI(Q1SdkFacade.getInstance().getContext(), appId);
        return api.isWXAppInstalled();
    }

    @Override
    public int getType() {
        return 0;
    }
}
