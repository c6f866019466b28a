// Stand-in for the carrier one-tap sign-in SDK, which is not to be had here.
package com.rich.oauth.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;

/**
 * One-tap sign-in with the device's line: pre-login needs a SIM operator; the auth page shows the
 * custom view, the masked number and the login button, which answers with a token for the line
 * number ("tel:" + number), or a failure when the device has none.
 */
public class RichAuth {
    private static final RichAuth instance = new RichAuth();
    private String appId;
    private Dialog page;

    public static RichAuth getInstance() {
        return instance;
    }

    public void init(Context context, String appId) {
        this.appId = appId;
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public void preLogin(Activity activity, PreLoginCallback callback) {
        if (appId == null) {
            callback.onPreLoginFailure("not initialised");
        } else if (TextUtils.isEmpty(telephony(activity).getSimOperator())) {
            callback.onPreLoginFailure("no SIM operator");
        } else {
            callback.onPreLoginSuccess();
        }
    }

    public void login(Activity activity, final TokenCallback callback, UIConfigBuild config) {
        final String number = telephony(activity).getLine1Number();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        View content = (View) config.get("AuthContentView", null);
        if (content != null) {
            root.addView(content);
        }
        TextView numberView = new TextView(activity);
        numberView.setText(TextUtils.isEmpty(number) || number.length() < 7 ? "" : number.substring(0, 3) + "****" + number.substring(number.length() - 4));
        root.addView(numberView);
        Button loginButton = new Button(activity);
        loginButton.setText((String) config.get("LoginBtnText", "一键登录"));
        loginButton.setBackgroundResource((Integer) config.get("LoginBtnBg", 0));
        root.addView(loginButton, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        page = new Dialog(activity, (Integer) config.get("AuthPageWindowThemeId", 0));
        page.setContentView(root);
        page.setOnCancelListener(d -> callback.onBackPressedListener());
        final boolean autoClose = (Boolean) config.get("AutoClosAuthPage", true);
        loginButton.setOnClickListener(v -> {
            if (autoClose) {
                closeOauthPage();
            }
            if (TextUtils.isEmpty(number)) {
                callback.onTokenFailureResult("no line number");
            } else {
                callback.onTokenSuccessResult(appId, "tel:" + number);
            }
        });
        page.show();
    }

    public void closeOauthPage() {
        if (page != null) {
            page.dismiss();
            page = null;
        }
    }

    /**
     * "1" China Mobile, "2" China Unicom, "3" China Telecom, "0" any other or none, from the SIM's
     * MCC and MNC.
     */
    public String getOperatorType(Context context) {
        String operator = telephony(context).getSimOperator();
        switch (operator == null ? "" : operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return "1";
            case "46001":
            case "46006":
            case "46009":
                return "2";
            case "46003":
            case "46005":
            case "46011":
                return "3";
            default:
                return "0";
        }
    }
}
