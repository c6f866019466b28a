/*
 * One class serves both users and orders, so an instance usually fills only some fields. Unset
 * strings stay null and unset ints stay 0. Identity and token fields only have getters. Order
 * fields such as order_id, the goods fields, payChannel and amount can be set after the record
 * arrives.
 */
package com.brabevel.yysdk.bean;

/**
 * A user or order as the server sends it; the JSON field names are the field names here.
 */
public class UserDataBean {
    private String uid;
    private String name;
    private String mobile;
    /**
     * An int flag that is 0 when the server leaves it out.
     */
    private int is_idcard;
    private String access_token;
    private String oauth_token;
    private String order_id;
    private String channel;
    private String productId;
    /**
     * 0 when absent, so a missing status reads the same as a status of 0.
     */
    private int pay_status;
    private String goods_id;
    private String goods_name;
    private String payChannel;
    /**
     * Kept as a string, so no number conversion or rounding is applied to it here.
     */
    private String amount;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public int getIs_idcard() {
        return is_idcard;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getOauth_token() {
        return oauth_token;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getChannel() {
        return channel;
    }

    public String getProductId() {
        return productId;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
