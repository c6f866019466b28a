package com.brabevel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/**
 * The phone dialog that login() prepares for the activity.
 */
public class PhoneDialog extends Dialog {
    public PhoneDialog(Context context, Activity activity, int theme) {
        super(context, theme);
        setOwnerActivity(activity);
    }
}
