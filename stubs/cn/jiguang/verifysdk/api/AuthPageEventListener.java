// Stand-in for JVerification (cn.jiguang.verifysdk.api), the carrier one-tap sign-in SDK: members only.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
