// Stand-in for JVerification (cn.jiguang.verifysdk.api), the carrier one-tap sign-in SDK: members only.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
