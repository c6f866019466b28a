package com.module.jpush.sdk;

import android.app.Application;
import android.content.Context;

/**
 * What JGMannage hands on to each listener it loaded (GamePush, PhoneLoginAuth).
 */
public interface InterfaceListener {

	void initApplication(Application application);

	void init(Context context, JGVerifyListener verifyListener);

	void login(Context context, String agreementUrl, String policyUrl, JGVerifyListener listener);

	void addTagsAndAlias(Context mContext, String tags, String alias);
}
