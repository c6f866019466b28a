package com.brabevel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

/**
 * The reward ad consent. Agreeing plays the slot's ad (onAdReady), or tells that there is none
 * (onNoAd); refusing only closes it.
 */
public class AdDialog extends Dialog {

    public AdDialog(Context context, Activity activity, int theme) {
        super(context, theme);
    }

    public void open(String slotId, RewardCallBack callBack) {
        BrabeVelSdk.getInstance().messageDialog("观看广告即可领取奖励，是否同意？")
                .setPositive("同意", () -> {
                    if (TextUtils.isEmpty(slotId)) {
                        callBack.onNoAd();
                    } else {
                        callBack.onAdReady();
                    }
                })
                .setNegative("拒绝", null)
                .build(this)
                .show();
    }
}
