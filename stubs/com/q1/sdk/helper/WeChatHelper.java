// Stand-in for the Q1 SDK (com.q1.sdk) and WeChat's sign-in service behind it: a plain answer from its inputs.
package com.q1.sdk.helper;

import android.text.TextUtils;

import com.q1.common.http.callback.ResponseCallback;
import com.q1.sdk.entity.ThirdEntity;

public class WeChatHelper {

    /**
     * No code: onFailure. A secret that is not 32 hex digits: WeChat's "invalid appsecret" error.
     * Else the user of that code.
     */
    public static void getWxInfo(String appId, String secret, String code, ResponseCallback callback) {
        callback.onStart();
        if (TextUtils.isEmpty(code)) {
            callback.onFailure(40029, new IllegalArgumentException("invalid code"));
        } else if (secret == null || !secret.matches("[0-9a-f]{32}")) {
            callback.onSuccess(new ThirdEntity(40125, "invalid appsecret", null, null));
        } else {
            String openid = "o" + Integer.toHexString((appId + code).hashCode());
            callback.onSuccess(new ThirdEntity(0, "ok", openid, "wx_" + code));
        }
        callback.onFinish();
    }
}
