// Stand-in for the BrabeVel server (the SDK's own server: a game's sign-in and billing server): a small
// HTTP server on loopback holding accounts, sessions, orders, receipts and the events it is sent. As a
// billing stand-in it answers unpaid: only a test's own markPaid / markReceiptPaid marks a payment.
package com.brabevel.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Form posts in, {"code":0,"msg":"...","data":{...}} out; code 1 is a refusal.
 */
public class BrabeVelServer {

    /** An account as the SDK gets it; the password is never sent. */
    static class Account {
        String uid, name, mobile = "", access_token, oauth_token;
        int is_idcard;
        transient String password;
    }

    private final HttpServer server;
    private final Map<String, Account> accounts = new HashMap<>();
    /** Accounts by access_token. */
    private final Map<String, Account> sessions = new HashMap<>();
    /** Order id to pay_status. */
    private final Map<String, Integer> orders = new HashMap<>();
    private final Set<String> paidReceipts = new HashSet<>();
    private final Set<String> devices = new HashSet<>();
    private final Map<String, Object> config = new HashMap<>();
    private final List<String> events = new ArrayList<>();
    private int nextId = 100000;

    private BrabeVelServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) {
        System.out.println(start(Integer.parseInt(args[0])).getPort());
    }

    /**
     * Starts on port (0: a free port).
     */
    public static BrabeVelServer start(int port) {
        try {
            return new BrabeVelServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized List<String> events() {
        return new ArrayList<>(events);
    }

    public synchronized void markPaid(String orderId) {
        orders.put(orderId, 1);
    }

    public synchronized void markReceiptPaid(String receipt) {
        paidReceipts.add(receipt);
    }

    public synchronized void verifyIdCard(String name) {
        Account account = accounts.get(name);
        if (account != null) {
            account.is_idcard = 1;
        }
    }

    /**
     * An init config field: before_pay, before_exit, after_activate, after_login, reward_ad,
     * ad_slot_id, level_dialog.
     */
    public synchronized void setConfig(String key, Object value) {
        config.put(key, value);
    }

    private void handle(HttpExchange ex) throws IOException {
        String form = new BufferedReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8))
                .lines().collect(Collectors.joining()) + "&" + Objects.toString(ex.getRequestURI().getRawQuery(), "");
        Map<String, String> p = new HashMap<>();
        for (String pair : form.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                p.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        Object reply;
        synchronized (this) {
            reply = answer(ex.getRequestURI().getPath(), p, ex.getRequestHeaders().getFirst("Host"));
        }
        byte[] out = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Object answer(String path, Map<String, String> p, String host) {
        switch (path) {
            case "/init":
                if (arg(p, "device_id").isEmpty()) {
                    return reply(1, "no device id", null);
                }
                Map<String, Object> init = new HashMap<>(config);
                init.put("first_activate", devices.add(arg(p, "device_id")));
                return reply(0, "ok", init);
            case "/login":
                return login(arg(p, "type"), arg(p, "key"), arg(p, "name"));
            case "/phone_login":
                return phoneLogin(arg(p, "token"));
            case "/order/create":
            case "/order/ad":
            case "/order/submit":
                if (!sessions.containsKey(arg(p, "token"))) {
                    return reply(1, "not logged in", null);
                }
                String id = "BV" + ++nextId;
                orders.put(id, 0);
                return reply(0, "ok", map("order_id", id, "pay_status", 0, "productId", arg(p, "goods_id"),
                        "channel", "brabevel", "pay_url", "http://" + host + "/pay?order_id=" + id));
            case "/order/query":
            case "/pay":
                Integer status = orders.get(arg(p, "order_id"));
                return status == null ? reply(1, "no such order", null)
                        : reply(0, "ok", map("order_id", arg(p, "order_id"), "pay_status", status));
            case "/order/verify":
                int paid = paidReceipts.contains(arg(p, "receipt")) ? 1 : 0;
                if (paid == 1) {
                    orders.put(arg(p, "order_id"), 1);
                }
                return reply(0, "ok", map("order_id", arg(p, "order_id"), "pay_status", paid));
            case "/event":
                return record("event:" + arg(p, "event"));
            case "/login_event":
                return record("login_event:" + arg(p, "app_id"));
            case "/report":
                return record("report:" + arg(p, "event"));
            case "/level":
                return record("level:" + arg(p, "role_id") + ":" + arg(p, "level"));
            case "/bind":
                return record("bind:" + arg(p, "device_id"));
            case "/upload":
                return record("upload:" + arg(p, "device_id"));
            case "/ad/placement":
                return record("ad_placement:" + arg(p, "ad_code") + ":" + arg(p, "rule_id"));
            case "/ad/notify":
                return record("ad_notify:" + arg(p, "ad_code") + ":" + arg(p, "result"));
            default:
                return reply(1, "unknown path " + path, null);
        }
    }

    /**
     * "password": an unknown name registers with key, a known one needs it. "token": key is the
     * session token.
     */
    private Object login(String type, String key, String name) {
        Account account = null;
        if (type.equals("password") && !name.isEmpty()) {
            account = accounts.containsKey(name) ? accounts.get(name) : register(name, key);
            account = Objects.equals(account.password, key) ? account : null;
        } else if (type.equals("token")) {
            account = sessions.get(key);
        }
        return account == null ? reply(1, "login refused", null) : reply(0, "ok", account);
    }

    /**
     * The carrier token is "tel:" and the line number: the account with that mobile, or a new one.
     */
    private Object phoneLogin(String token) {
        if (!token.startsWith("tel:") || token.length() == 4) {
            return reply(1, "bad phone token", null);
        }
        String line = token.substring(4);
        for (Account account : accounts.values()) {
            if (line.equals(account.mobile)) {
                return reply(0, "ok", account);
            }
        }
        Account account = register(line, null);
        account.mobile = line;
        return reply(0, "ok", account);
    }

    private Account register(String name, String password) {
        Account account = new Account();
        account.uid = String.valueOf(++nextId);
        account.name = name;
        account.password = password;
        account.access_token = UUID.randomUUID().toString().replace("-", "");
        account.oauth_token = UUID.randomUUID().toString().replace("-", "");
        accounts.put(name, account);
        sessions.put(account.access_token, account);
        return account;
    }

    private Object record(String event) {
        events.add(event);
        return reply(0, "ok", null);
    }

    private static String arg(Map<String, String> p, String key) {
        return p.getOrDefault(key, "");
    }

    private static Map<String, Object> reply(int code, String msg, Object data) {
        return map("code", code, "msg", msg, "data", data);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
