/*
 * Drives WeChatAuthManager's login. startLogin either sends an auth request through the WeChat SDK
 * or shows a toast when WeChat is not installed. onWxResponse turns each SendAuth.Resp into one
 * InnerCallback result, recorded as "code msg" or "result msg". A response counts only if its
 * state matches the request that was sent, which is read from the intent the SDK started. Changes
 * to the q1_wx_app_secret manifest value between requests change the outcome.
 */
package com.q1.sdk.auth.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.core.Q1SdkFacade;
import com.q1.sdk.manager.ManagerFactory;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WeChatAuthManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> results = new ArrayList<String>();
    private final WeChatAuthManager wx = ManagerFactory.getWeChatAuthManager();

    private void startLogin() {
        // The facade needs the context before startLogin.
        Q1SdkFacade.getInstance().setContext(app);
        wx.startLogin(new InnerCallback<String>() {
            public void onSuccess(String result, String msg) {
                results.add(result + " " + msg);
            }

            public void onFailure(int code, String msg) {
                results.add(code + " " + msg);
            }
        });
    }

    private void respond(int errCode, String state, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.state = state;
        resp.code = code;
        wx.onWxResponse(resp);
    }

    // The state of the auth request the WeChat SDK sent to the WeChat app.
    private String sentState() {
        // getNextStartedActivity consumes the intent, so each call reads the state of the most
        // recent request.
        return shadowOf(app).getNextStartedActivity().getStringExtra("_wxapi_sendauth_req_state");
    }

    @Test
    public void startLoginShowsTipWithoutWeChatAndStopsWithoutSecret() {
        startLogin();
        // With no WeChat package installed, the check is false and the missing-app toast shows.
        assertFalse(wx.isWxAppInstalled());
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // With the secret removed, startLogin shows no toast at all.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.remove("q1_wx_app_secret");
        startLogin();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void deniedCancelledUnknownAndForeignStateFail() {
        startLogin();
        // -4 and -2 each have their own message, -5 falls back to the unknown-error text, and a
        // success with a state that was never sent is reported like -4.
        respond(-4, null, null);
        respond(-2, null, null);
        respond(-5, null, null);
        respond(0, "forged", "code1");
        assertEquals(Arrays.asList("-4 拒绝登录", "-2 取消登录", "-5 未知错误", "-4 拒绝登录"), results);
    }

    @Test
    public void okWithSentStateGivesUserOnce() throws Exception {
        // The WeChat SDK accepts a com.tencent.mm package signed with WeChat's certificate, which it holds.
        Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature((String) cert.get(null))};
        shadowOf(app.getPackageManager()).installPackage(weChat);
        startLogin();
        assertTrue(wx.isWxAppInstalled());
        String state = sentState();
        // The same state is answered twice: the first response gives the user, and the second is
        // reported as -4, so a state works only once.
        respond(0, state, "code1");
        respond(0, state, "code1");
        startLogin();
        // A success with no code fails with 40029.
        respond(0, sentState(), null);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("q1_wx_app_secret", "bad");
        startLogin();
        respond(0, sentState(), "code1");
        assertEquals(Arrays.asList(
                "{\"errcode\":0,\"errmsg\":\"ok\",\"openid\":\"of888e92c\",\"nickname\":\"wx_code1\"} 获取用户信息成功",
                "-4 拒绝登录", "40029 获取用户信息失败",
                "40125 invalid appsecret"), results);
    }
}
