package com.module.jpush.sdk;

import cn.jiguang.verifysdk.api.VerifyListener;

class PhoneLoginAuth$4 implements VerifyListener {
    PhoneLoginAuth$4(PhoneLoginAuth auth) {}
    
    /**
     * Every result is ignored, whatever the code, content or operator.
     */
    public void onResult(int code, String content, String operator) {
    }
}
