/*
 * Declares what a pay and login channel provides. YYChannels picks one channel and forwards pay,
 * the channel number, the GM store and the server-entry check to it.
 */
package com.brabevel.sdk.base;

import android.app.Activity;
import android.content.Intent;

import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.ExitCallBack;
import com.brabevel.yysdk.callback.IGmTopupCallback;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;
import com.brabevel.yysdk.callback.ServerCanEnterCallBack;
import com.brabevel.yysdk.constant.FunctionType;

/**
 * A pay and login channel that YYChannels can make active. The SDK's own channel keeps the
 * defaults: channel number "0", no GM store, every server open.
 */
public interface MWChannels {
    void pay(String appName, String productName, String uid, String productId, String productDesc, String amount,
             String payScene, String extData, int price, String payChannel, UserDataBean bean, PayStatusCallBack callBack);

    void login(Activity context, LoginCallBack callBack);

    void switchAccountLogin();

    void exitGame(ExitCallBack exitCallBack);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    default String channelNumber() {
        return "0";
    }

    /**
     * Does nothing by default, so the callback is never called unless a channel overrides this.
     */
    default void openGMStore(FunctionType type, Activity activity, IGmTopupCallback callback) {
    }

    default void serverCanEnter(String serverId, String serviceBusiness, ServerCanEnterCallBack callBack) {
        // The default answers at once on the caller's thread, before this method returns.
        callBack.canEnterListen(true);
    }
}
