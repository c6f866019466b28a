// Stand-in for the Q1 SDK (com.q1.sdk): hands out its managers, here the one WeChat sign-in.
package com.q1.sdk.manager;

import com.q1.sdk.auth.wechat.WeChatAuthManager;

public class ManagerFactory {
    private static WeChatAuthManager weChatAuthManager;

    public static synchronized WeChatAuthManager getWeChatAuthManager() {
        if (weChatAuthManager == null) {
            weChatAuthManager = new WeChatAuthManager();
        }
        return weChatAuthManager;
    }
}
