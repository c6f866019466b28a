package com.brabevel;

/**
 * Logins at the server: by type ("password" with the password, "token" with a session token) and
 * name, or by a carrier phone token.
 */
public interface LoginHelper {
    void login(String type, String key, String name, LoginResultCallBack callBack);

    void phoneLogin(String appId, String token, LoginResultCallBack callBack);
}
