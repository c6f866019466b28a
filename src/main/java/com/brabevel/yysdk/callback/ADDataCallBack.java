package com.brabevel.yysdk.callback;

import com.brabevel.yysdk.bean.ADDataBean;

/**
 * Ad data handed back by the ad network and the server; each caller overrides only what it needs.
 */
public interface ADDataCallBack {
    default void networkPlacementId(String adCode, String ruleId, ADDataBean dataBean) {
    }

    default void sdkNotify(String adCode, String result) {
    }

    default void adOrder(String orderId, String channel) {
    }
}
