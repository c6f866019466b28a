// Stand-in for the ad network that plays the SDK's reward ads, which is not to be had here.
package com.brabevel;

import android.os.Handler;
import android.os.Looper;

import com.brabevel.yysdk.bean.ADDataBean;
import com.brabevel.yysdk.callback.ADCallBack;
import com.brabevel.yysdk.callback.ADDataCallBack;

import java.util.UUID;

/**
 * "Plays" a reward ad on the main thread: a new placement is reported, then the ad's result, to
 * the SDK and to the game.
 */
public class AdManager {
    private static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    public void showRewardVideoAd(final ADDataBean bean, final ADCallBack adCallBack, final ADDataCallBack dataCallBack) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String adCode = "ad-" + UUID.randomUUID();
            dataCallBack.networkPlacementId(adCode, "reward", bean);
            dataCallBack.sdkNotify(adCode, "complete");
            adCallBack.adResult(adCode, "complete");
        });
    }

    /** The ad after the player's consent. */
    public void protocolAssignment(ADDataBean bean, ADCallBack adCallBack, ADDataCallBack dataCallBack) {
        showRewardVideoAd(bean, adCallBack, dataCallBack);
    }
}
