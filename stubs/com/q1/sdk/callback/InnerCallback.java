// Stand-in for the Q1 SDK (com.q1.sdk): the callback a sign-in ends in.
package com.q1.sdk.callback;

public interface InnerCallback<T> {
    void onSuccess(T result, String msg);

    void onFailure(int code, String msg);
}
