package com.brabevel;

import com.rich.oauth.callback.PreLoginCallback;
import com.brabevel.sdk.utils.LogUtil;

/**
 * Handles the pre-login result. Success opens the one-tap auth page, and failure logs the response
 * and falls back to the regular login dialog.
 */
public class BrabeVelSdk$4 implements PreLoginCallback {
	public final BrabeVelSdk this$0;

	public BrabeVelSdk$4(BrabeVelSdk this$0) {
		this.this$0 = this$0;
	}

	@Override
	public void onPreLoginFailure(String response) {
		LogUtil.e("Phone error:%s", new Object[]{response});
		BrabeVelSdk.triggerLoginEntry(this.this$0);
	}

	@Override
	public void onPreLoginSuccess() {
		BrabeVelSdk.showOauthPage(this.this$0);
	}
}
