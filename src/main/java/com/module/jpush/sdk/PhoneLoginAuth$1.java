package com.module.jpush.sdk;

import android.util.Log;

import cn.jiguang.verifysdk.api.RequestCallback;

class PhoneLoginAuth$1 implements RequestCallback<String> {
    PhoneLoginAuth$1(PhoneLoginAuth auth) {}

    public void onResult(int code, String token) {
        // Only code 8000 takes the init log line. Every other code is logged as an error with its
        // value.
        if(code == 8000) {
            Log.d("motitor_sdk", "PhoneLoginAuth init code="+code);
        } else {
            Log.d("motitor_sdk", "报错了，看code="+code);
        }
    }
}
