package com.brabevel.yysdk.bean;

/**
 * A saved account: its name (or mobile), password and session token.
 */
public class AccountDataBean {
    private final String name;
    private final String password;
    private final String token;

    public AccountDataBean(String name, String password, String token) {
        this.name = name;
        this.password = password;
        this.token = token;
    }

    public String getName() {
        return name;
    }
}
