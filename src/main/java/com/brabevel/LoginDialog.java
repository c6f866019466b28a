package com.brabevel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/**
 * The login dialog that login() prepares for the activity.
 */
public class LoginDialog extends Dialog {
    public LoginDialog(Context context, Activity activity, int theme) {
        super(context, theme);
        setOwnerActivity(activity);
    }
}
