// Stand-in for the carrier one-tap sign-in SDK, which is not to be had here.
package com.rich.oauth.callback;

public interface PreLoginCallback {
    void onPreLoginSuccess();

    void onPreLoginFailure(String response);
}
