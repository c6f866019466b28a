/*
 * Account login dialog. The constructor binds the name, password and submit views from the layout
 * looked up by name, and every dismissal clears the SDK's loading flag so that a later login
 * dialog may open. submit sends a password login through the SDK's loginHelper. On success this
 * dialog closes and completeLogin receives the user and the name; on failure the dialog stays open
 * for another try.
 */
package com.brabevel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.utils.MappingDerUtil;

/**
 * The account login: name and password, logged in at the server. An empty name is refused; a
 * refused login stays open with a toast.
 */
public class LoadingDialog extends Dialog {
    private final EditText name;
    private final EditText password;

    public LoadingDialog(Context context, Activity activity, int theme) {
        super(context, theme);
        // The content view has to be set before the findViewById calls below, or they would return
        // null.
        setContentView(MappingDerUtil.getResource(context, "layout", "brabevel_login_dialog"));
        name = findViewById(MappingDerUtil.getResource(context, "id", "login_name"));
        password = findViewById(MappingDerUtil.getResource(context, "id", "login_password"));
        findViewById(MappingDerUtil.getResource(context, "id", "login_submit")).setOnClickListener(v -> submit());
        setOnDismissListener(d -> BrabeVelSdk.getInstance().setLoading(false));
    }

    public void setData(String name, String password) {
        this.name.setText(name);
        this.password.setText(password);
    }

    private void submit() {
        // Only the name is trimmed. The password is sent exactly as typed.
        final String account = name.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(getContext(), "请输入账号", Toast.LENGTH_SHORT).show();
            return;
        }
        BrabeVelSdk.getInstance().loginHelper.login("password", password.getText().toString(), account, new LoginResultCallBack() {
            @Override
            public void onLoginSuccess(UserDataBean userDataBean) {
                // Closing the dialog also fires the listener that clears the loading flag.
                dismiss();
                BrabeVelSdk.getInstance().completeLogin(userDataBean, account);
            }

            @Override
            public void onLoginFailed() {
                // The same toast is shown for a wrong password, a server refusal and a failed
                // request, since ChannelService maps all three to onLoginFailed.
                Toast.makeText(getContext(), "账号或密码错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
