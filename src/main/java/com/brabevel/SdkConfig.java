package com.brabevel;

/**
 * The logged-in user's data that pay and login read.
 */
public class SdkConfig {
    public static String uid = "";
    public static String mobile = "";
    public static int isIdCard = 0;
    public static String appId = "";
}
