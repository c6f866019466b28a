/*
 * Wraps a PayStatusCallBack. Close, failure and success pass straight to the wrapped callback,
 * while verificationData goes to BrabeVelSdk.onPayVerification with the bean given at
 * construction; that method either verifies a receipt or starts a status query.
 */
package com.brabevel;

import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.PayStatusCallBack;

public class PayVerificationCallBack implements PayStatusCallBack {
	public final BrabeVelSdk sdk;
	public final PayStatusCallBack payStatusCallBack;
	public final UserDataBean user;

	public PayVerificationCallBack(BrabeVelSdk sdk, PayStatusCallBack payStatusCallBack, UserDataBean user) {
		this.sdk = sdk;
		this.payStatusCallBack = payStatusCallBack;
		this.user = user;
	}

	@Override
	public void closePay() {
		this.payStatusCallBack.closePay();
	}

	@Override
	public void payFailed() {
		this.payStatusCallBack.payFailed();
	}

	@Override
	public void paySuccessful() {
		this.payStatusCallBack.paySuccessful();
	}

	@Override
	public void verificationData(int code, String response) {
		this.sdk.onPayVerification(code, response, this.user);
	}
}
