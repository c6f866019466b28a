package com.brabevel;

import android.widget.Toast;

public class BrabeVelSdk$4$1 implements RewardCallBack {
	public final BrabeVelSdk$4 val$outer;

	public BrabeVelSdk$4$1(BrabeVelSdk$4 outer) {
		this.val$outer = outer;
	}

	@Override
	public void onNoAd() {
		Toast.makeText(BrabeVelSdk.getPreLoginActivity(this.val$outer.this$0), "无广告", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onAdReady() {
		// Consent is saved before the ad starts and the progress indicator is shown.
		AccountStore.setAdAgreed(true);
		AdManager.getInstance().protocolAssignment(this.val$outer.adBean, this.val$outer.adCallBack, new BrabeVelSdk$4$1$1(this));
		BrabeVelSdk.setProgressVisible(this.val$outer.this$0, true);
	}
}
