/*
 * Runnable that BrabeVelSdk.showRewardAd posts to the UI thread when ad consent is not stored. It
 * opens an AdDialog with the common_dialog style for the SDK's ad slot id, and passes an
 * AdConsentCallBack that carries this task's SDK, bean and callback onward.
 */
package com.brabevel;

import com.brabevel.yysdk.bean.ADDataBean;
import com.brabevel.yysdk.callback.ADCallBack;
import com.brabevel.yysdk.utils.MappingDerUtil;

public class AdConsentDialogTask implements Runnable {
	public final BrabeVelSdk sdk;
	public final ADDataBean bean;
	public final ADCallBack back;

	public AdConsentDialogTask(BrabeVelSdk sdk, ADDataBean bean, ADCallBack back) {
		this.sdk = sdk;
		this.bean = bean;
		this.back = back;
	}

	@Override
	public void run() {
		new AdDialog(BrabeVelSdk.getAdActivity(this.sdk), BrabeVelSdk.getAdDialogActivity(this.sdk), MappingDerUtil.getResource(BrabeVelSdk.getActivity(this.sdk), "style", "common_dialog")).open(BrabeVelSdk.getAdSlotId(this.sdk), new AdConsentCallBack(this));
	}
}
