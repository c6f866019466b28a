// Stand-in for the Q1 SDK (com.q1.sdk): its sign-in manager interface, the methods WeChatAuthManager overrides.
package com.q1.sdk.auth;

import android.content.Intent;

import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.wxapi.WXEntryActivity;

public interface AuthManager {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void startLogin(InnerCallback<String> callback);

    void login(InnerCallback<String> callback, int type);

    void handleWxIntent(WXEntryActivity activity);

    void onWxResponse(Object resp);

    boolean isWxAppInstalled();

    int getType();
}
