package com.module.jpush.sdk;

import cn.jiguang.verifysdk.api.PreLoginListener;

class PhoneLoginAuth$2 implements PreLoginListener {
    PhoneLoginAuth$2(PhoneLoginAuth auth, JGVerifyListener listener) {}

    /**
     * The code and message are discarded for every result.
     */
    public void onResult(int code, String message) {
    }
}
