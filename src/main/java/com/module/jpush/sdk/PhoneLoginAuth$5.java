package com.module.jpush.sdk;

import android.content.Context;
import android.view.View;

import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;

class PhoneLoginAuth$5 implements JVerifyUIClickCallback {
    PhoneLoginAuth$5(PhoneLoginAuth auth) {}
    
    /**
     * Clicks are ignored, and nothing is passed on to PhoneLoginAuth.
     */
    public void onClicked(Context context, View view) {
    }
}
