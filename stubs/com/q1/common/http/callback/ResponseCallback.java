// Stand-in for the Q1 common library (com.q1.common): the callback of an HTTP call.
package com.q1.common.http.callback;

public interface ResponseCallback {
    void onStart();

    void onFinish();

    void onSuccess(Object o);

    void onFailure(int code, Throwable e);
}
