/*
 * Keeps the session in one private SharedPreferences file, opened through the context that
 * BrabeVelApplication holds, so that context must be attached before any call. Each getter reads
 * the file afresh. Each setter writes with apply(), whose in-memory update lets a read right after
 * a write see the new value. Accounts are held as one JSON list converted by Gson.
 */
package com.brabevel;

import android.content.Context;
import android.content.SharedPreferences;

import com.brabevel.yysdk.BrabeVelApplication;
import com.brabevel.yysdk.bean.AccountDataBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The session kept across restarts: the session token and name, the saved accounts, the ad
 * consent and the roles already recorded.
 */
public class SessionStore {

    private static SharedPreferences prefs() {
        return BrabeVelApplication.getContext().getSharedPreferences("brabevel_session", Context.MODE_PRIVATE);
    }

    public static String getToken() {
        return prefs().getString("token", "");
    }

    public static void setToken(String token) {
        // A null token is stored as the empty string, so getToken returns "" both before any save
        // and after a null is set.
        prefs().edit().putString("token", token == null ? "" : token).apply();
    }

    public static String getName() {
        return prefs().getString("name", "");
    }

    public static void setName(String name) {
        prefs().edit().putString("name", name).apply();
    }

    public static List<AccountDataBean> getAccounts() {
        List<AccountDataBean> accounts = new Gson().fromJson(prefs().getString("accounts", "[]"),
                new TypeToken<List<AccountDataBean>>() {
                }.getType());
        // If Gson yields null, the caller still gets a mutable empty list.
        return accounts == null ? new ArrayList<>() : accounts;
    }

    /**
     * Keeps one entry per account name; the newest login replaces an older one.
     */
    public static void saveAccount(AccountDataBean account) {
        List<AccountDataBean> accounts = getAccounts();
        accounts.removeIf(saved -> saved.getName().equals(account.getName()));
        // Newest first: saving "a" over the list [b, a] gives [a, b].
        accounts.add(0, account);
        prefs().edit().putString("accounts", new Gson().toJson(accounts)).apply();
    }

    public static boolean isAdAgreed() {
        return prefs().getBoolean("ad_agreed", false);
    }

    public static void setAdAgreed(boolean agreed) {
        prefs().edit().putBoolean("ad_agreed", agreed).apply();
    }

    public static boolean isRoleRecorded(String roleId) {
        return prefs().getStringSet("roles", new HashSet<>()).contains(roleId);
    }

    public static void recordRole(String roleId) {
        // The set returned by getStringSet must not be changed in place, so it is copied, extended
        // and written back as a new set.
        Set<String> roles = new HashSet<>(prefs().getStringSet("roles", new HashSet<>()));
        roles.add(roleId);
        prefs().edit().putStringSet("roles", roles).apply();
    }
}
