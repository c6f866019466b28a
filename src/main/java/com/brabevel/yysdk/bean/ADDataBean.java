/*
 * Its nine values match the order and role parameters of PayService.reportAdPlacement. It travels
 * with an ad code and rule id through ADDataCallBack.networkPlacementId. Every field is final and
 * set once by the constructor, so a bean cannot change after it is built; nulls are stored as
 * given.
 */
package com.brabevel.yysdk.bean;

/**
 * The game's data for one reward ad: the order and role it is for.
 */
public class ADDataBean {
    private final String cp_order_id;
    private final String goods_id;
    private final String goods_name;
    private final String role_id;
    private final String role_name;
    private final String server_id;
    private final String server_name;
    /**
     * An int, so unlike the string fields it cannot be null, and 0 is kept as given.
     */
    private final int level;
    private final String extendParams;

    public ADDataBean(String cp_order_id, String goods_id, String goods_name, String role_id, String role_name,
                      String server_id, String server_name, int level, String extendParams) {
        this.cp_order_id = cp_order_id;
        this.goods_id = goods_id;
        this.goods_name = goods_name;
        this.role_id = role_id;
        this.role_name = role_name;
        this.server_id = server_id;
        this.server_name = server_name;
        this.level = level;
        this.extendParams = extendParams;
    }

    public String getCp_order_id() {
        return cp_order_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getRole_id() {
        return role_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public String getServer_id() {
        return server_id;
    }

    public String getServer_name() {
        return server_name;
    }

    public int getLevel() {
        return level;
    }

    public String getExtendParams() {
        return extendParams;
    }
}
