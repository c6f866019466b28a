package com.brabevel.yysdk.callback;

/**
 * The game's ad result: the ad code and how the ad ended.
 */
public interface ADCallBack {
    void adResult(String adCode, String result);
}
