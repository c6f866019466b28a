/*
 * Handles the answer from the ad consent dialog: onNoAd shows a long toast, while onAdReady stores
 * consent, asks AdManager to assign the task's bean and callback, and turns progress on.
 */
package com.brabevel;

import android.widget.Toast;

public class AdConsentCallBack implements RewardCallBack {
	public final AdConsentDialogTask task;

	public AdConsentCallBack(AdConsentDialogTask task) {
		this.task = task;
	}

	@Override
	public void onNoAd() {
		Toast.makeText(BrabeVelSdk.getRewardAdActivity(this.task.sdk), "无广告", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onAdReady() {
		SessionStore.setAdAgreed(true);
		AdManager.getInstance().protocolAssignment(this.task.bean, this.task.back, new AdPlacementCallBack(this));
		BrabeVelSdk.setProgressVisible(this.task.sdk, true);
	}
}
