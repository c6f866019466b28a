package com.brabevel;

import com.brabevel.yysdk.bean.UserDataBean;

/**
 * Server answers to a login: an account login, a phone login, or a refusal.
 */
public interface LoginResultCallBack {
    default void onLoginSuccess(UserDataBean userDataBean) {
    }

    default void onPhoneLoginSuccess(UserDataBean userDataBean) {
    }

    default void onLoginFailed() {
    }
}
