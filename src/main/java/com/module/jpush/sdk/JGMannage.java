/*
 * Acts as a single shared dispatcher. It builds its listeners by reflection from a fixed list of
 * class names, then forwards each call to every listener in the order they were added.
 * initApplication fills that list, so init, login and addTagsAndAlias do nothing until it has run.
 */
package com.module.jpush.sdk;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.module.jpush.sdk.utils.ManifestUtil;

import java.util.ArrayList;

public class JGMannage {
    private static final String DEFAULT_PKG_NAME = "com.module.jpush.sdk";

	private static final String TAG = "motitor_sdk";
    
	private static JGMannage instance;
	private ArrayList<InterfaceListener> listenerArrayList = new ArrayList<InterfaceListener>();
	/**
	 * Creates the shared instance on the first call and returns that same instance afterwards.
	 */
	public static JGMannage getInstance() {
        if (instance == null) {
        	synchronized (JGMannage.class) {
        		instance = new JGMannage();
			}
        }
        return instance;
    }
	
	// Names starting with "." are resolved relative to this package
	private InterfaceListener newApplicationInstance(String className) {
		// For example, ".GamePush" becomes "com.module.jpush.sdk.GamePush". It returns null for an
		// empty name, a missing class, or one that cannot be instantiated. A loaded class that
		// does not implement InterfaceListener would throw ClassCastException at the cast.
		if (className != null && !TextUtils.isEmpty(className)) {
			if (className.startsWith(".")) {
				className = DEFAULT_PKG_NAME + className;
			}
            Object appDelegate = null;
            try {
				appDelegate = Class.forName(className).newInstance();
			} catch (ClassNotFoundException e) {
				return null;
			} catch (InstantiationException e) {
				return null;
			} catch (IllegalAccessException e) {
				return null;
			}
            return ((InterfaceListener) appDelegate);
        }
        return null;
    }

	public void addTagsAndAlias(Context mContext, String tags, String alias) {
		for(InterfaceListener mListener: listenerArrayList) {
	        mListener.addTagsAndAlias(mContext, tags, alias);
	    }
	}

	public void init(Context context, final JGVerifyListener verifyListener) {
		for(InterfaceListener mListener: listenerArrayList) {
	        mListener.init(context, verifyListener);
	    }
	}

    public void initApplication(Application application){
    	// The list is cleared first so that calling this again does not duplicate listeners. If it
    	// returns early, the list stays empty.
    	listenerArrayList.clear();

		String listenerCollectName = ManifestUtil.getMetaString(application, "lm_module_collect_name");
		if(TextUtils.isEmpty(listenerCollectName)) return;

		// Listeners load only when the manifest meta-data value contains ".JGCollect".
		if(!listenerCollectName.contains(".JGCollect")) return;

		String[] listenerClassNames = new String[] {
			 ".GamePush",
			 ".PhoneLoginAuth"
		};

		for (String nameString : listenerClassNames) {
			 Log.d(TAG, "add a monitor listener:"+nameString);
			 InterfaceListener listener = newApplicationInstance(nameString);
			 // Classes that fail to load are skipped without an error. Dispatch order follows the
			 // array order: GamePush first, then PhoneLoginAuth.
			 if(listener == null) continue;
			 listenerArrayList.add(listener);
		}
		
		for(InterfaceListener mListener: listenerArrayList) {
	        mListener.initApplication(application);
	    }
    }

	public void login(Context context, String agreementUrl, String policyUrl, JGVerifyListener listener) {
		for(InterfaceListener mListener: listenerArrayList) {
			mListener.login(context, agreementUrl, policyUrl, listener);
		}
	}
}
