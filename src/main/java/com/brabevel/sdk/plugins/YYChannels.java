/*
 * Keeps the registered channels in one shared instance and sends each forwarded call to the active
 * channel. With nothing registered, BrabeVelSdk's own instance serves as the channel, and
 * isBrabeVelSDK reports true.
 */
package com.brabevel.sdk.plugins;

import android.app.Activity;

import com.brabevel.BrabeVelSdk;
import com.brabevel.sdk.base.MWChannels;
import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.IGmTopupCallback;
import com.brabevel.yysdk.callback.PayStatusCallBack;
import com.brabevel.yysdk.callback.ServerCanEnterCallBack;
import com.brabevel.yysdk.constant.FunctionType;

import java.util.ArrayList;
import java.util.List;

/**
 * The registered channels; the one registered last is active and gets the channel calls.
 */
public class YYChannels {
    private static final YYChannels instance = new YYChannels();
    private final List<MWChannels> channels = new ArrayList<>();

    public static YYChannels getInstance() {
        return instance;
    }

    public void addYyChannels(MWChannels channel) {
        // Removing first moves a re-registered channel to the end without a duplicate. With [A,
        // B], adding A again gives [B, A] and makes A active.
        channels.remove(channel);
        channels.add(channel);
    }

    private MWChannels active() {
        // An empty list falls back to the SDK instance instead of reading index size - 1 = -1.
        return channels.isEmpty() ? BrabeVelSdk.getInstance() : channels.get(channels.size() - 1);
    }

    public boolean isBrabeVelSDK() {
        // True also when a registered channel is itself a BrabeVelSdk, not only in the fallback.
        return active() instanceof BrabeVelSdk;
    }

    public String sdkChannelNumber() {
        return active().channelNumber();
    }

    public void pay(String orderId, String price, String goodsId, String goodsName, String roleId, String roleName,
                    String serverId, String serverName, int level, String extension, UserDataBean bean,
                    PayStatusCallBack callBack) {
        active().pay(orderId, price, goodsId, goodsName, roleId, roleName, serverId, serverName, level, extension, bean, callBack);
    }

    public void openGMStore(FunctionType type, Activity activity, IGmTopupCallback callback) {
        active().openGMStore(type, activity, callback);
    }

    public void serverCanEnter(String serverId, String serviceBusiness, ServerCanEnterCallBack callBack) {
        active().serverCanEnter(serverId, serviceBusiness, callBack);
    }
}
