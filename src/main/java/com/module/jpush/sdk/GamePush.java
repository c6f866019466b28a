/*
 * Implements the listener hooks with mostly empty bodies: init only logs, getRegistrationID
 * returns an empty string, and addTagsAndAlias gathers a stored "utma" value with the given tags
 * and alias into a set.
 */
package com.module.jpush.sdk;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.module.jpush.sdk.utils.SpUtils;

import java.util.HashSet;
import java.util.Set;

public class GamePush implements InterfaceListener {

	private static final String TAG = "motitor_sdk";

	@Override
	public void initApplication(Application application) {

	}

	@Override
	public void init(Context context, final JGVerifyListener verifyListener) {
		Log.d(TAG, "GamePush init..");
	}

	@Override
	public void login(Context context, String agreementUrl, String policyUrl, JGVerifyListener listener) {

	}

	public String getRegistrationID(Context context) {
		return "";
	}

	@Override
	public void addTagsAndAlias(Context mContext, String tags, String alias) {
		Log.d(TAG, "GamePush addTagsAndAlias.."+tags+","+alias);
		try {
			Set<String> set = new HashSet<String>();
			// A null or empty stored value is left out. Because the collection is a HashSet, equal
			// tags and alias collapse into one entry.
			String uid = SpUtils.getStringValue(mContext, "utma");
			if (!TextUtils.isEmpty(uid)) {
				set.add(uid);
			}
			set.add(tags);
			set.add(alias);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
