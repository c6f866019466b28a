// Stand-in for JVerification (cn.jiguang.verifysdk.api), the carrier one-tap sign-in SDK: members only.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T result);
}
