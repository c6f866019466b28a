// Stand-in for the Q1 SDK (com.q1.sdk): the activity WeChat starts with its answer.
package com.q1.sdk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.q1.sdk.manager.ManagerFactory;

public class WXEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ManagerFactory.getWeChatAuthManager().handleWxIntent(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        ManagerFactory.getWeChatAuthManager().handleWxIntent(this);
    }
}
