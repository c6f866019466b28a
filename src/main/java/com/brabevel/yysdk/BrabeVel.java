/*
 * A single shared instance passes each game call to BrabeVelSdk.getInstance(), which is looked up
 * on every call instead of kept. The exception is getVestId, which asks YYChannels for the active
 * channel's number. Listeners added here are called only from notifyInit, which hands each of them
 * the init result.
 */
package com.brabevel.yysdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.brabevel.BrabeVelSdk;
import com.brabevel.sdk.YYSDK;
import com.brabevel.sdk.plugins.YYChannels;
import com.brabevel.yysdk.callback.ExitCallBack;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;
import com.brabevel.yysdk.listener.YYSDKListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's public face: every call goes on to BrabeVelSdk, and the lifecycle calls that the core
 * does not take go to YYSDK.
 */
public class BrabeVel {
    private static final BrabeVel instance = new BrabeVel();
    /**
     * Listeners are kept in the order they are added. Adding the same one twice makes it hear each
     * result twice.
     */
    private final List<YYSDKListener> listeners = new ArrayList<>();

    public static BrabeVel getInstance() {
        return instance;
    }

    private BrabeVelSdk sdk() {
        return BrabeVelSdk.getInstance();
    }

    public void addListener(YYSDKListener listener) {
        listeners.add(listener);
    }

    /**
     * Tells the listeners the init result.
     */
    public void notifyInit(boolean success) {
        // Iterates a copy, so a listener may add another listener during its callback without a
        // ConcurrentModificationException. A listener added that way is told only on the next
        // notifyInit.
        for (YYSDKListener listener : new ArrayList<>(listeners)) {
            listener.AgreementCallBack(success);
        }
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        sdk().onCreate2(activity, savedInstanceState);
    }

    public void init(Activity activity, String appId, String appKey, String channelName) {
        sdk().init2(activity, appId, appKey, channelName);
    }

    public String getVestId() {
        // Comes from the active channel. A channel that keeps the MWChannels default answers "0".
        return YYChannels.getInstance().sdkChannelNumber();
    }

    public void login(Activity activity, LoginCallBack callBack) {
        sdk().login(activity, callBack);
    }

    public void switchAccountLogin() {
        sdk().switchAccountLogin();
    }

    public void pay(String orderId, String price, String goodsId, String goodsName, String roleId, String roleName,
                    String serverId, String serverName, int level, String extension, PayStatusCallBack callBack) {
        sdk().payWithDetails(orderId, price, goodsId, goodsName, roleId, roleName, serverId, serverName, level, extension, callBack);
    }

    public void creatingRole(String roleId, String roleName, String serverId, String serverName, int level, String balance) {
        sdk().createRole(roleId, roleName, serverId, serverName, level, balance);
    }

    public void loginRole(String roleId, String roleName, String serverId, String serverName, int level, String balance) {
        // A role login reuses onLevelChanged with the same six values; there is no separate
        // login-role call.
        sdk().onLevelChanged(roleId, roleName, serverId, serverName, level, balance);
    }

    public void levelLog(String roleId, String roleName, String serverId, String serverName, int level, String balance) {
        // Goes to logLevelUp, whereas creatingRole goes to createRole.
        sdk().logLevelUp(roleId, roleName, serverId, serverName, level, balance);
    }

    public void exit(ExitCallBack callBack) {
        sdk().exitGame(callBack);
    }

    public void onStart() {
        sdk().onStart2();
    }

    public void onResume() {
        sdk().onResume2();
    }

    public void onPause() {
        sdk().onPause2();
    }

    public void onStop() {
        sdk().onStop2();
    }

    public void onRestart() {
        sdk().onRestart();
    }

    public void onDestroy() {
        sdk().onDestroy2();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        sdk().onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // These five calls skip BrabeVelSdk. YYSDK keeps its current activity for them and only
        // logs.
        YYSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        YYSDK.getInstance().onConfigurationChanged(newConfig);
    }

    public void onNewIntent(Intent intent) {
        YYSDK.getInstance().onNewIntent(intent);
    }

    public void onSaveInstanceState(Bundle outState) {
        YYSDK.getInstance().onSaveInstanceState(outState);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        YYSDK.getInstance().onRestoreInstanceState(savedInstanceState);
    }
}
