/*
 * Handles the RichAuth pre-login result: failure logs the response and falls back to the login
 * dialog, while success opens the one-tap auth page.
 */
package com.brabevel;

import com.rich.oauth.callback.PreLoginCallback;
import com.brabevel.sdk.utils.LogUtil;

public class PreLoginResultCallback implements PreLoginCallback {
	public final BrabeVelSdk sdk;

	public PreLoginResultCallback(BrabeVelSdk sdk) {
		this.sdk = sdk;
	}

	@Override
	public void onPreLoginFailure(String response) {
		LogUtil.e("Phone error:%s", response);
		BrabeVelSdk.triggerLoginEntry(this.sdk);
	}

	@Override
	public void onPreLoginSuccess() {
		BrabeVelSdk.showOauthPage(this.sdk);
	}
}
