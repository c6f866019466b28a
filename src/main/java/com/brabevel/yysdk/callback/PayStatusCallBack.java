package com.brabevel.yysdk.callback;

/**
 * The game's pay result. Close and verification are optional for the game.
 */
public interface PayStatusCallBack {
    void paySuccessful();

    void payFailed();

    default void closePay() {
    }

    default void verificationData(int code, String response) {
    }
}
