/*
 * Declares the server's order and ad calls without choosing how they reach the server. Three of
 * them (createOrder, createAdOrder, verifyReceipt) answer through a PayOrderCallBack. The other
 * four take the BrabeVelSdk instance instead of a callback. Every call except verifyReceipt starts
 * with the session token.
 */
package com.brabevel;

/**
 * The server's orders: pay orders, ad orders, receipts and ad reports.
 */
public interface PayService {
    void createOrder(String token, String cpOrderId, String price, String goodsId, String goodsName, String roleId,
                     String roleName, String serverId, String serverName, int level, String extendParams,
                     String appId, String appKey, PayOrderCallBack callBack);

    void createAdOrder(String token, PayOrderCallBack callBack);

    void submitPay(String token, String cpOrderId, String amount, String goodsId, String goodsName, String roleId,
                   String roleName, String serverId, String serverName, int level, String extendParams, BrabeVelSdk sdk);

    void queryOrder(String token, String orderId, BrabeVelSdk sdk);

    /**
     * Unlike the other calls, it takes no session token, only the app's id and key with the
     * receipt and order.
     */
    void verifyReceipt(String appId, String appKey, String receipt, String orderId, PayOrderCallBack callBack);

    void reportAdPlacement(String token, String adCode, String uid, String cpOrderId, String goodsId, String goodsName,
                           String roleId, String roleName, String serverId, String serverName, int level,
                           String extendParams, String ruleId, BrabeVelSdk sdk);

    void notifyAd(String token, String adCode, String result, BrabeVelSdk sdk);
}
