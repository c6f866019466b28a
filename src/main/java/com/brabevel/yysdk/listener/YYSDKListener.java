package com.brabevel.yysdk.listener;

/**
 * Told the SDK's init result: true once init succeeded, false when it failed.
 */
public interface YYSDKListener {
    void AgreementCallBack(boolean isComplete);
}
