package com.module.jpush.sdk;

import android.util.Log;

import cn.jiguang.verifysdk.api.AuthPageEventListener;

class PhoneLoginAuth$3 extends AuthPageEventListener {
    PhoneLoginAuth$3(PhoneLoginAuth auth) {}

    public void onEvent(int cmd, String msg) {
        // Logs under the "telecom" tag, not the module's "motitor_sdk" tag.
        Log.d("telecom", "[onEvent]. [" + cmd + "]message=" + msg);
    }
}
