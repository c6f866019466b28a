/*
 * Takes back a UserDataBean; it has no separate failure method.
 */
package com.brabevel.yysdk.callback;

import com.brabevel.yysdk.bean.UserDataBean;

public interface LoginDataCallBack {
    void userBeanReturn(UserDataBean userDataBean);
}
