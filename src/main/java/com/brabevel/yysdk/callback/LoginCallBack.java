package com.brabevel.yysdk.callback;

/**
 * The game's login result: the oauth token after a login, or a switch back to the login page.
 */
public interface LoginCallBack {
    void login(String oauth_token);

    void switchAccount();
}
