/*
 * Lays out this dialog through the SDK's message builder with the saved name. The dialog cannot be
 * cancelled with back, and it has two buttons that each dismiss it after their action. enter tries
 * a token login with the stored session; accountLogin empties that token, clears the loading flag
 * and opens the account login. A refused token login falls through to accountLogin after a toast.
 */
package com.brabevel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.brabevel.yysdk.bean.UserDataBean;

/**
 * The returning player: logs in with the saved session, or switches to the account login. A
 * session the server no longer knows is cleared and the account login opens.
 */
public class LoginSuccessDialog extends Dialog {

    public LoginSuccessDialog(Context context, Activity activity, int theme) {
        super(context, theme);
        // The dialog is only built here; showing it is left to the code that creates it.
        BrabeVelSdk.getInstance().messageDialog("欢迎回来，" + SessionStore.getName())
                .setPositive("进入游戏", this::enter)
                .setNegative("切换账号", this::accountLogin)
                .setCancelable(false)
                .build(this);
    }

    private void enter() {
        final String name = SessionStore.getName();
        // The same saved name is passed on to completeLogin if the token is accepted.
        BrabeVelSdk.getInstance().loginHelper.login("token", SessionStore.getToken(), name, new LoginResultCallBack() {
            @Override
            public void onLoginSuccess(UserDataBean userDataBean) {
                BrabeVelSdk.getInstance().setLoading(false);
                BrabeVelSdk.getInstance().completeLogin(userDataBean, name);
            }

            @Override
            public void onLoginFailed() {
                Toast.makeText(getContext(), "登录已过期，请重新登录", Toast.LENGTH_SHORT).show();
                accountLogin();
            }
        });
    }

    private void accountLogin() {
        SessionStore.setToken("");
        BrabeVelSdk.getInstance().setLoading(false);
        BrabeVelSdk.getInstance().showLoadingDialog();
    }
}
