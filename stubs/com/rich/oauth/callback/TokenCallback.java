// Stand-in for the carrier one-tap sign-in SDK, which is not to be had here.
package com.rich.oauth.callback;

public interface TokenCallback {
    void onBackPressedListener();

    void onOtherLoginWayResult();

    void onTokenFailureResult(String tokenFailure);

    void onTokenSuccessResult(String appId, String token);
}
