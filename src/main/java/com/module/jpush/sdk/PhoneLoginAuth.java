package com.module.jpush.sdk;

import android.app.Application;
import android.content.Context;
import android.util.Log;

/**
 * Created by JGMannage through reflection from ".PhoneLoginAuth", so it needs a public no-argument
 * constructor.
 */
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
		// Each call replaces the listener and URLs stored by the previous call.
		this.listener = listener;
		this.agreementUrl = agreementUrl;
		this.policyUrl = policyUrl;
	}

	@Override
	public void addTagsAndAlias(Context mContext, String tags, String alias) {
		
	}

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to nearest for non-negative values: 10dp at density
		// 2.75 gives 27.5 + 0.5, which becomes 28.
		return (int) (dpValue * scale + 0.5f);
	}
}
