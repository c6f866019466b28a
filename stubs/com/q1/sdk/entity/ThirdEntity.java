// Stand-in for the Q1 SDK (com.q1.sdk): the WeChat user (or WeChat's error) that WeChatHelper answers with.
package com.q1.sdk.entity;

public class ThirdEntity {
    private int errcode;
    private String errmsg;
    private String openid;
    private String nickname;

    public ThirdEntity(int errcode, String errmsg, String openid, String nickname) {
        this.errcode = errcode;
        this.errmsg = errmsg;
        this.openid = openid;
        this.nickname = nickname;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
