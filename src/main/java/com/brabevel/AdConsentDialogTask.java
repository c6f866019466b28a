package com.brabevel;

import com.brabevel.yysdk.bean.ADDataBean;
import com.brabevel.yysdk.callback.ADCallBack;
import com.brabevel.yysdk.utils.MappingDerUtil;

/**
 * Runs on the UI thread for showRewardAd. It opens the consent dialog for the configured ad slot
 * and carries the original bean and callback along.
 */
public class BrabeVelSdk$3 implements Runnable {
	public final BrabeVelSdk this$0;
	public final ADDataBean val$bean;
	public final ADCallBack val$back;

	public BrabeVelSdk$3(BrabeVelSdk sdk, ADDataBean bean, ADCallBack back) {
		this.this$0 = sdk;
		this.val$bean = bean;
		this.val$back = back;
	}

	@Override
	public void run() {
		new AdDialog(BrabeVelSdk.getAdActivity(this.this$0), BrabeVelSdk.getAdDialogActivity(this.this$0), MappingDerUtil.getResource(BrabeVelSdk.getActivity(this.this$0), "style", "common_dialog")).open(BrabeVelSdk.getAdSlotId(this.this$0), new BrabeVelSdk$3$1(this));
	}
}
