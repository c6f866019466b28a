package com.brabevel.yysdk.bean;

/**
 * The server's init config: the popup texts (null: no popup), the first activation of this device,
 * reward ads, the ad slot and the level dialog switch.
 */
public class InitDataBean {
    private String before_pay;
    private String before_exit;
    private String after_activate;
    private String after_login;
    private boolean first_activate;
    private boolean reward_ad;
    private String ad_slot_id;
    private int level_dialog;

    public String getBefore_pay() {
        return before_pay;
    }

    public String getBefore_exit() {
        return before_exit;
    }

    public String getAfter_activate() {
        return after_activate;
    }

    public String getAfter_login() {
        return after_login;
    }

    public boolean isFirst_activate() {
        return first_activate;
    }

    public boolean isReward_ad() {
        return reward_ad;
    }

    public String getAd_slot_id() {
        return ad_slot_id;
    }

    public int getLevel_dialog() {
        return level_dialog;
    }
}
