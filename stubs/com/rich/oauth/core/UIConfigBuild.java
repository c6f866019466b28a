// Stand-in for the carrier one-tap sign-in SDK, which is not to be had here.
package com.rich.oauth.core;

import java.util.HashMap;
import java.util.Map;

/**
 * The auth page's settings, by setter name (without "set").
 */
public class UIConfigBuild {
    final Map<String, Object> values;

    UIConfigBuild(Map<String, Object> values) {
        this.values = values;
    }

    Object get(String name, Object fallback) {
        Object value = values.get(name);
        return value == null ? fallback : value;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder set(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder setAuthContentView(android.view.View value) {
            return set("AuthContentView", value);
        }

        public Builder setStatusBar(int first, boolean second) {
            return set("StatusBar", new Object[]{first, second});
        }

        public Builder setNumberColor(int value) {
            return set("NumberColor", value);
        }

        public Builder setNumberSize(int first, boolean second) {
            return set("NumberSize", new Object[]{first, second});
        }

        public Builder setNumberOffsetX(int value) {
            return set("NumberOffsetX", value);
        }

        public Builder setNumFieldOffsetY(int value) {
            return set("NumFieldOffsetY", value);
        }

        public Builder setLoginBtnBg(int value) {
            return set("LoginBtnBg", value);
        }

        public Builder setLoginBtnText(String value) {
            return set("LoginBtnText", value);
        }

        public Builder setLoginBtnTextSize(int value) {
            return set("LoginBtnTextSize", value);
        }

        public Builder setLoginBtnTextBold(boolean value) {
            return set("LoginBtnTextBold", value);
        }

        public Builder setLoginBtnWidth(int value) {
            return set("LoginBtnWidth", value);
        }

        public Builder setLoginBtnHight(int value) {
            return set("LoginBtnHight", value);
        }

        public Builder setLoginBtnTextColor(int value) {
            return set("LoginBtnTextColor", value);
        }

        public Builder setLogBtnOffsetY_B(int value) {
            return set("LogBtnOffsetY_B", value);
        }

        public Builder setLogBtnOffsetY(int value) {
            return set("LogBtnOffsetY", value);
        }

        public Builder setLogBtnMarginLeft(int value) {
            return set("LogBtnMarginLeft", value);
        }

        public Builder setLogBtnMarginRight(int value) {
            return set("LogBtnMarginRight", value);
        }

        public Builder setProtocolSelected(boolean value) {
            return set("ProtocolSelected", value);
        }

        public Builder setProtocol(String first, String second) {
            return set("Protocol", new Object[]{first, second});
        }

        public Builder setSecondProtocol(String first, String second) {
            return set("SecondProtocol", new Object[]{first, second});
        }

        public Builder setPrivacyContentText(String value) {
            return set("PrivacyContentText", value);
        }

        public Builder setPrivacyColor(int first, int second) {
            return set("PrivacyColor", new Object[]{first, second});
        }

        public Builder setPrivacyOffsetY(int value) {
            return set("PrivacyOffsetY", value);
        }

        public Builder setPrivacyOffsetY_B(int value) {
            return set("PrivacyOffsetY_B", value);
        }

        public Builder setPrivacyMarginLeft(int value) {
            return set("PrivacyMarginLeft", value);
        }

        public Builder setPrivacyMarginRight(int value) {
            return set("PrivacyMarginRight", value);
        }

        public Builder setPrivacyTextSize(int value) {
            return set("PrivacyTextSize", value);
        }

        public Builder setClauseBaseColor(int value) {
            return set("ClauseBaseColor", value);
        }

        public Builder setClauseColor(int value) {
            return set("ClauseColor", value);
        }

        public Builder setIsGravityCenter(boolean value) {
            return set("IsGravityCenter", value);
        }

        public Builder setCheckBoxLocation(int value) {
            return set("CheckBoxLocation", value);
        }

        public Builder setCheckBoxImageWidth(int value) {
            return set("CheckBoxImageWidth", value);
        }

        public Builder setCheckBoxImageheight(int value) {
            return set("CheckBoxImageheight", value);
        }

        public Builder setPrivacyNavBgColor(int value) {
            return set("PrivacyNavBgColor", value);
        }

        public Builder setPrivacyNavTextColor(int value) {
            return set("PrivacyNavTextColor", value);
        }

        public Builder setPrivacyNavTextSize(int value) {
            return set("PrivacyNavTextSize", value);
        }

        public Builder setAuthPageWindowMode(boolean value) {
            return set("AuthPageWindowMode", value);
        }

        public Builder setAuthPageWindowWith(int value) {
            return set("AuthPageWindowWith", value);
        }

        public Builder setAuthPageWindowHight(int value) {
            return set("AuthPageWindowHight", value);
        }

        public Builder setAuthPageWindowOffsetX(int value) {
            return set("AuthPageWindowOffsetX", value);
        }

        public Builder setAuthPageWindowOffsetY(int value) {
            return set("AuthPageWindowOffsetY", value);
        }

        public Builder setAuthPageWindowThemeId(int value) {
            return set("AuthPageWindowThemeId", value);
        }

        public Builder setAuthPageWindowBottom(int value) {
            return set("AuthPageWindowBottom", value);
        }

        public Builder setAuthPageActIn(String first, String second) {
            return set("AuthPageActIn", new Object[]{first, second});
        }

        public Builder setAuthPageActOut(String first, String second) {
            return set("AuthPageActOut", new Object[]{first, second});
        }

        public Builder setAutoClosAuthPage(boolean value) {
            return set("AutoClosAuthPage", value);
        }

        public UIConfigBuild build() {
            return new UIConfigBuild(new HashMap<>(values));
        }
    }
}
