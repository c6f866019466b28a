/*
 * Answers whether a server may be entered; MWChannels defaults to true.
 */
package com.brabevel.yysdk.callback;

public interface ServerCanEnterCallBack {
    void canEnterListen(boolean canEnter);
}
