package com.brabevel;

import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.PayStatusCallBack;

/**
 * Same behaviour as wrapPayCallBack. Close, fail and success go straight to the wrapped callback,
 * and verification goes to onPayVerification with the captured order.
 */
public class BrabeVelSdk$13 implements PayStatusCallBack {
	public final BrabeVelSdk val$someSdk;
	public final PayStatusCallBack val$payStatusCallBack;
	public final UserDataBean val$user;

	public BrabeVelSdk$13(BrabeVelSdk someSdk, PayStatusCallBack payStatusCallBack, UserDataBean user) {
		this.val$someSdk = someSdk;
		this.val$payStatusCallBack = payStatusCallBack;
		this.val$user = user;
	}

	@Override
	public void closePay() {
		this.val$payStatusCallBack.closePay();
	}

	@Override
	public void payFailed() {
		this.val$payStatusCallBack.payFailed();
	}

	@Override
	public void paySuccessful() {
		this.val$payStatusCallBack.paySuccessful();
	}

	@Override
	public void verificationData(int code, String response) {
		this.val$someSdk.onPayVerification(code, response, this.val$user);
	}
}
