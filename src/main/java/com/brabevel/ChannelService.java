/*
 * Sends each request the SDK makes as a URL-encoded form POST over HTTP to ServerHosts.host,
 * scheduled through ThreadPoolUtil with no delay, and hands any decoded answer back through a
 * main-looper Handler. Each public method only names a path, an answer type, a callback and the
 * form pairs, and post does the rest: it builds the body, reads the JSON envelope, and maps a code
 * of 0 to its data field, and anything else or any exception to null. Callers with a callback turn
 * that null into a failure branch or drop it. Report-style calls pass no type and no answer, so
 * their outcome is only logged.
 */
package com.brabevel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.brabevel.yysdk.bean.InitDataBean;
import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.PayStatusCallBack;
import com.brabevel.yysdk.utils.ThreadPoolUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The SDK's client of its server: form posts to ServerHosts.host off the main thread, the answers
 * handed back on the main thread.
 */
public class ChannelService implements PayService, StatsReporter, LoginHelper {
    private static final String TAG = "ChannelService";
    /**
     * One Gson instance serves every request, reading both the reply envelope and its data field.
     */
    private static final Gson gson = new Gson();
    /**
     * Answers are posted here so that callbacks run on the UI thread, where they show toasts and
     * dialogs, open pages and set sdk fields.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    /** What to do with an answer's data on the main thread; null: refused or no server. */
    private interface Answer<T> {
        void on(T data);
    }

    /**
     * The activity is not kept: the pay page opens on the sdk's activity.
     */
    public ChannelService(Activity activity) {
    }

    /**
     * The init config for this device: sdk.onInitConfig gets it, or null without one.
     */
    public void fetchInit(String appId, String appKey, BaseSdk sdk) {
        // onInitConfig gets null on a refusal or a failed request and then reports init failure.
        // The device id comes from DeviceInfo, so refresh() must run first, as init2 does.
        post("/init", InitDataBean.class, sdk::onInitConfig, "app_id", appId, "app_key", appKey,
                "device_id", DeviceInfo.getInstance().deviceId);
    }

    public void reportEvent(int event) {
        // No type and no answer, so the reply is only checked for its code, and a refusal is
        // logged.
        post("/event", null, null, "token", SessionStore.getToken(), "event", event);
    }

    public void reportLogin(String appId) {
        post("/login_event", null, null, "app_id", appId);
    }

    public void reportLevel(String token, String roleId, String level, String roleName, String serverId,
                            int serverName, String balance) {
        // serverName is an int here and is sent as its decimal text, because post applies
        // String.valueOf to each value.
        post("/level", null, null, "token", token, "role_id", roleId, "level", level, "role_name", roleName,
                "server_id", serverId, "server_name", serverName, "balance", balance);
    }

    /**
     * Registers the device.
     */
    public void bind(BrabeVelSdk sdk) {
        DeviceInfo d = DeviceInfo.getInstance();
        post("/bind", null, null, "device_id", d.deviceId, "model", d.model, "os_version", d.osVersion,
                "operator", d.operator);
    }

    /**
     * Uploads the device data with the session token.
     */
    public void upload(String token, BrabeVelSdk sdk) {
        DeviceInfo d = DeviceInfo.getInstance();
        post("/upload", null, null, "token", token, "device_id", d.deviceId, "model", d.model,
                "os_version", d.osVersion, "operator", d.operator);
    }

    @Override
    public void login(String type, String key, String name, LoginResultCallBack callBack) {
        // A null user, from a refusal or from a failed request, goes to onLoginFailed. The login
        // dialogs show their toasts and take their fallback paths from that branch.
        post("/login", UserDataBean.class, user -> {
            if (user != null) {
                callBack.onLoginSuccess(user);
            } else {
                callBack.onLoginFailed();
            }
        }, "type", type, "key", key, "name", name);
    }

    @Override
    public void phoneLogin(String appId, String token, LoginResultCallBack callBack) {
        // This splits the answer the same way as login, but success goes to onPhoneLoginSuccess,
        // so the callback can tell the phone path apart.
        post("/phone_login", UserDataBean.class, user -> {
            if (user != null) {
                callBack.onPhoneLoginSuccess(user);
            } else {
                callBack.onLoginFailed();
            }
        }, "app_id", appId, "token", token);
    }

    @Override
    public void createOrder(String token, String cpOrderId, String price, String goodsId, String goodsName,
                            String roleId, String roleName, String serverId, String serverName, int level,
                            String extendParams, String appId, String appKey, PayOrderCallBack callBack) {
        // Only success is passed on. A refused or failed order creation calls nothing, so the
        // caller gets no callback at all.
        post("/order/create", UserDataBean.class, user -> {
            if (user != null) {
                callBack.onPayOrder(user);
            }
        }, "token", token, "cp_order_id", cpOrderId, "price", price, "goods_id", goodsId, "goods_name", goodsName,
                "role_id", roleId, "role_name", roleName, "server_id", serverId, "server_name", serverName,
                "level", level, "extend", extendParams, "app_id", appId, "app_key", appKey);
    }

    @Override
    public void createAdOrder(String token, PayOrderCallBack callBack) {
        // Same as createOrder: without a decoded answer, onOrderCreated is not called.
        post("/order/ad", UserDataBean.class, user -> {
            if (user != null) {
                callBack.onOrderCreated(user);
            }
        }, "token", token);
    }

    /**
     * The sdk keeps the server's order id, then the pay page opens.
     */
    @Override
    public void submitPay(String token, String cpOrderId, String amount, String goodsId, String goodsName,
                          String roleId, String roleName, String serverId, String serverName, int level,
                          String extendParams, BrabeVelSdk sdk) {
        // The answer is read as a raw JsonObject. Its order_id is stored on the sdk for a later
        // queryOrder, then pay_url is opened with an ACTION_VIEW intent from the sdk's activity.
        post("/order/submit", JsonObject.class, order -> {
            if (order != null) {
                sdk.orderId = order.get("order_id").getAsString();
                sdk.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(order.get("pay_url").getAsString())));
            }
        }, "token", token, "cp_order_id", cpOrderId, "price", amount, "goods_id", goodsId, "goods_name", goodsName,
                "role_id", roleId, "role_name", roleName, "server_id", serverId, "server_name", serverName,
                "level", level, "extend", extendParams);
    }

    /**
     * pay_status 1: paySuccessful; anything else, or no answer: payFailed.
     */
    @Override
    public void queryOrder(String token, String orderId, BrabeVelSdk sdk) {
        post("/order/query", UserDataBean.class, order -> {
            // Only a reply with pay_status 1 counts as paid. A refusal, a failed request or any
            // other status means failure.
            boolean paid = order != null && order.getPay_status() == 1;
            // Both the pay callback and the order pay callback get the same outcome, and each is
            // skipped when it is null.
            for (PayStatusCallBack callBack : new PayStatusCallBack[]{sdk.payCallBack, sdk.orderPayCallBack}) {
                if (callBack != null && paid) {
                    callBack.paySuccessful();
                } else if (callBack != null) {
                    callBack.payFailed();
                }
            }
        }, "token", token, "order_id", orderId);
    }

    @Override
    public void verifyReceipt(String appId, String appKey, String receipt, String orderId, PayOrderCallBack callBack) {
        // As with the order calls, only a decoded answer reaches onPayStatus.
        post("/order/verify", UserDataBean.class, order -> {
            if (order != null) {
                callBack.onPayStatus(order);
            }
        }, "app_id", appId, "app_key", appKey, "receipt", receipt, "order_id", orderId);
    }

    @Override
    public void reportAdPlacement(String token, String adCode, String uid, String cpOrderId, String goodsId,
                                  String goodsName, String roleId, String roleName, String serverId,
                                  String serverName, int level, String extendParams, String ruleId,
                                  BrabeVelSdk sdk) {
        // Sends the ad code, rule id and the order and role fields of an ad placement; there is no
        // answer to read.
        post("/ad/placement", null, null, "token", token, "ad_code", adCode, "uid", uid, "cp_order_id", cpOrderId,
                "goods_id", goodsId, "goods_name", goodsName, "role_id", roleId, "role_name", roleName,
                "server_id", serverId, "server_name", serverName, "level", level, "extend", extendParams,
                "rule_id", ruleId);
    }

    @Override
    public void notifyAd(String token, String adCode, String result, BrabeVelSdk sdk) {
        post("/ad/notify", null, null, "token", token, "ad_code", adCode, "result", result);
    }

    @Override
    public void report(String token, String event, BrabeVelSdk sdk) {
        post("/report", null, null, "token", token, "event", event);
    }

    /**
     * Posts the form (names and values in turn) to path off the main thread, then hands the
     * answer's data as type to answer on the main thread: null when the server refused or could
     * not be reached (both logged). A null answer drops it.
     */
    private <T> void post(String path, Class<T> type, Answer<T> answer, Object... form) {
        String url = "http://" + ServerHosts.host + path;
        ThreadPoolUtil.schedule(() -> {
            // Stays null unless the envelope's code is 0 and a type was given.
            T data = null;
            try {
                StringBuilder body = new StringBuilder();
                // form must alternate names at even indexes with values at odd ones. An odd length
                // would throw here, and the catch below would turn that into a failed request.
                for (int i = 0; i < form.length; i += 2) {
                    // A null value is sent as an empty string, and other values go through
                    // String.valueOf. Only values are encoded, and every pair ends with &, so
                    // ("a", 1, "b", "x y") becomes a=1&b=x+y&.
                    String value = form[i + 1] == null ? "" : String.valueOf(form[i + 1]);
                    body.append(form[i]).append('=').append(URLEncoder.encode(value, "UTF-8")).append('&');
                }
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                // Ten-second connect and read limits. A slow server ends in the catch, and the
                // answer gets null.
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.toString().getBytes("UTF-8"));
                }
                // getInputStream throws for HTTP error statuses, so a 4xx or 5xx reply lands in
                // the catch rather than in the refused branch.
                try (Reader in = new InputStreamReader(conn.getInputStream(), "UTF-8")) {
                    JsonObject reply = gson.fromJson(in, JsonObject.class);
                    // The envelope carries code, msg and data, and code 0 means accepted. With a
                    // null type the data is ignored even on success.
                    if (reply.get("code").getAsInt() == 0) {
                        data = type == null ? null : gson.fromJson(reply.get("data"), type);
                    } else {
                        Log.w(TAG, path + " refused: " + reply.get("msg"));
                    }
                }
            } catch (Exception e) {
                // Any exception, including a malformed reply or a missing code field, is logged
                // with the path and leaves data null.
                Log.w(TAG, path + " failed", e);
            }
            if (answer != null) {
                // Copied to a local that is never reassigned, because the lambda can only capture
                // effectively final variables.
                T result = data;
                // Posted even when null, so each request that has an answer gets exactly one call
                // on the main thread.
                main.post(() -> answer.on(result));
            }
        }, 0);
    }
}
