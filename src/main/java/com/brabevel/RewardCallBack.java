package com.brabevel;

/**
 * The answer of the ad consent dialog: an ad slot to play, or none.
 */
public interface RewardCallBack {
    void onNoAd();

    void onAdReady();
}
