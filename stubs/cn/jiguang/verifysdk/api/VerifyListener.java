// Stand-in for JVerification (cn.jiguang.verifysdk.api), the carrier one-tap sign-in SDK: members only.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
