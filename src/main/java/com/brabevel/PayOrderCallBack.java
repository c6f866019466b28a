package com.brabevel;

import com.brabevel.yysdk.bean.UserDataBean;

/**
 * Server answers about orders: an ad order created, a receipt's pay status, a pay order created.
 */
public interface PayOrderCallBack {
    default void onOrderCreated(UserDataBean userDataBean) {
    }

    default void onPayStatus(UserDataBean payOrderBean) {
    }

    default void onPayOrder(UserDataBean user) {
    }
}
