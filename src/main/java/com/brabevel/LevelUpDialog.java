package com.brabevel;

import android.app.Activity;
import android.app.Dialog;

/**
 * Shown once per role when the server's level dialog switch is on.
 */
public class LevelUpDialog extends Dialog {

    public LevelUpDialog(Activity activity, int theme) {
        super(activity, theme);
    }

    /**
     * Shows the dialog; callBack runs when it closes (null: nothing).
     */
    public void open(Runnable callBack) {
        BrabeVelSdk.getInstance().messageDialog("欢迎进入游戏，祝您游戏愉快！")
                .setPositive("确定", null)
                .setOnDismiss(callBack)
                .build(this)
                .show();
    }
}
