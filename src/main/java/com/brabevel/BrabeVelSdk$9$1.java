package com.brabevel;

import android.widget.Toast;

import com.brabevel.yysdk.bean.AccountDataBean;
import com.brabevel.yysdk.bean.UserDataBean;

/**
 * Phone login result handler. Only onError and onDone add behaviour; every other method keeps the
 * interface default.
 */
public class BrabeVelSdk$9$1 implements PhoneLoginCallBack {
	public final BrabeVelSdk$9 val$outer;

	public BrabeVelSdk$9$1(BrabeVelSdk$9 outer) {
		this.val$outer = outer;
	}

	public void onFailure(int code) {
		PhoneLoginCallBack.super.onFailure(code);
	}

	public void onResult(UserDataBean userDataBean) {
		PhoneLoginCallBack.super.onResult(userDataBean);
	}

	/**
	 * Only shows a toast. No fallback login dialog is opened here.
	 */
	public void onError() {
		Toast.makeText(BrabeVelSdk.getPreLoginActivity(this.val$outer.this$0), "获取手机号错误，切换其他登录方式", Toast.LENGTH_SHORT).show();
		BrabeVelSdk.getToastActivity(this.val$outer.this$0);
	}

	public void onCancel() {
		PhoneLoginCallBack.super.onCancel();
	}

	public void onTimeout() {
		PhoneLoginCallBack.super.onTimeout();
	}

	public void onAccountResult(UserDataBean userDataBean) {
		PhoneLoginCallBack.super.onAccountResult(userDataBean);
	}

	public void onBindResult(UserDataBean userDataBean) {
		PhoneLoginCallBack.super.onBindResult(userDataBean);
	}

	/**
	 * Same order as the phone login in buildAuthUiConfig: save user data before onLoginSuccess,
	 * then store the account and run the after_login popup when configured.
	 */
	public void onDone(UserDataBean userDataBean) {
		this.val$outer.this$0.saveUserData(userDataBean);
		this.val$outer.this$0.onLoginSuccessExtra(userDataBean);
		this.val$outer.this$0.onLoginSuccess();
		AccountStore.saveAccount(new AccountDataBean(userDataBean.getMobile(), "", userDataBean.getAccess_token()));
		if (BrabeVelSdk.getInstance().id != null && BrabeVelSdk.getInstance().id.getAfter_login() != null) {
			BrabeVelSdk.getInstance().showPopup("after_login", BrabeVelSdk.getInstance().id.getAfter_login(), null);
		}

	}
}
