package com.brabevel;

import android.widget.Toast;

/**
 * Handles the result of the ad consent dialog.
 */
public class BrabeVelSdk$3$1 implements RewardCallBack {
	public final BrabeVelSdk$3 this$1;

	public BrabeVelSdk$3$1(BrabeVelSdk$3 outer) {
		this.this$1 = outer;
	}

	@Override
	public void onNoAd() {
		Toast.makeText(BrabeVelSdk.getRewardAdActivity(this.this$1.this$0), "无广告", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onAdReady() {
		// Consent is stored before the ad starts, so later showRewardAd calls skip the dialog.
		SessionStore.setAdAgreed(true);
		AdManager.getInstance().protocolAssignment(this.this$1.val$bean, this.this$1.val$back, new BrabeVelSdk$3$1$1(this));
		BrabeVelSdk.setProgressVisible(this.this$1.this$0, true);
	}
}
