package com.brabevel.yysdk.constant;

/**
 * The GM functions a channel's GM store can open.
 */
public enum FunctionType {
    TOPUP,
    GIFT
}
