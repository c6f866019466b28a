/*
 * The float button is created hidden and is added to the activity's content only on the first
 * showView, pinned to the start edge and centred vertically; later calls only toggle its
 * visibility. startLogin stores the game's callback and opens the account login. switchAccount
 * later reports through that same callback after clearing the session and the SDK's login state.
 */
package com.brabevel;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.brabevel.yysdk.callback.LoginCallBack;

/**
 * The float button shown over the game after login; it opens the account login again.
 */
public class LoginView {
    private final Activity activity;
    private final Button button;
    private LoginCallBack loginCallBack;

    public LoginView(Context context, Activity activity) {
        this.activity = activity;
        button = new Button(context);
        button.setText("账号");
        button.setVisibility(View.GONE);
    }

    public void showView() {
        // The parent is null only before the first add, so the button is never added twice.
        if (button.getParent() == null) {
            activity.addContentView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        }
        button.setVisibility(View.VISIBLE);
    }

    public void hideView() {
        button.setVisibility(View.GONE);
    }

    public void setLoginCallBack(LoginCallBack loginCallBack) {
        this.loginCallBack = loginCallBack;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        button.setOnClickListener(listener);
    }

    public void startLogin(LoginCallBack callBack) {
        setLoginCallBack(callBack);
        BrabeVelSdk.getInstance().showLoadingDialog();
    }

    /**
     * Clears the session and the float view, and tells the game to go back to login.
     */
    public void switchAccount() {
        // The empty token makes the next login start from the account dialog instead of the saved
        // session.
        SessionStore.setToken("");
        BrabeVelSdk.getInstance().resetLoginState();
        // Without an earlier startLogin or setLoginCallBack, the game is not told about the
        // switch.
        if (loginCallBack != null) {
            loginCallBack.switchAccount();
        }
    }
}
