/*
 * Implements the listener hooks for phone-number login. The lifecycle calls only log, and login
 * records the caller's listener and agreement and policy URLs in fields. Inner classes implement
 * the verify library's callback types (init result, pre-login, auth-page events, verify result and
 * UI clicks), and only the init and auth-page callbacks log anything. dip2px converts
 * density-independent pixels to pixels.
 */
package com.module.jpush.sdk;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.View;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;

public class PhoneLoginAuth implements InterfaceListener {

	private static final String TAG = "motitor_sdk";

	private boolean isClickLoginBtn;
	private String agreementUrl;
	private String policyUrl;
	private JGVerifyListener listener;


	@Override
	public void initApplication(Application application) {
		Log.d(TAG, "PhoneLoginAuth initApplication..");
	}

	@Override
	public void init(Context context, final JGVerifyListener verifyListener) {
		Log.d(TAG, "PhoneLoginAuth init getToken..");
	}

	@Override
	public void login(Context context, String agreementUrl, String policyUrl, JGVerifyListener listener) {
		Log.d(TAG, "PhoneLoginAuth loginAuth ..");
		// Each call overwrites the stored values, so only the most recent listener and URLs are
		// kept.
		this.listener = listener;
		this.agreementUrl = agreementUrl;
		this.policyUrl = policyUrl;
	}

	@Override
	public void addTagsAndAlias(Context mContext, String tags, String alias) {
		
	}

	/**
	 * Scales by screen density and adds 0.5 before truncating, which rounds to the nearest pixel.
	 * For example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	class InitCallback implements RequestCallback<String> {
		public void onResult(int code, String token) {
			// Code 8000 is treated as success. Any other code goes to the error log line.
			if(code == 8000) {
				Log.d("motitor_sdk", "PhoneLoginAuth init code="+code);
			} else {
				Log.d("motitor_sdk", "报错了，看code="+code);
			}
		}
	}

	class PreLoginResultListener implements PreLoginListener {
		public void onResult(int code, String message) {
		}
	}

	class AuthPageListener extends AuthPageEventListener {
		public void onEvent(int cmd, String msg) {
			// Logs under the "telecom" tag instead of the class's usual tag.
			Log.d("telecom", "[onEvent]. [" + cmd + "]message=" + msg);
		}
	}

	class LoginVerifyListener implements VerifyListener {
		public void onResult(int code, String content, String operator) {
		}
	}

	class UiClickCallback implements JVerifyUIClickCallback {
		public void onClicked(Context context, View view) {
		}
	}
}
