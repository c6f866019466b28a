package com.module.jpush.sdk.utils;

import android.content.Context;

public class SpUtils {

	private static final String FILE_NAME = "jpush_sdk";

	/**
	 * The string stored under key in the module's preferences, or null when there is none.
	 */
	public static String getStringValue(Context context, String key) {
		return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, null);
	}
}
