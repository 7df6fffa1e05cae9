/*
 * Stand-in for the WebEngage Android SDK (com.webengage:android-sdk), which no registry here
 * serves. Only the members this app calls; nothing is sent anywhere.
 */
package com.webengage.sdk.android;

public class WebEngageConfig {

    private final String webEngageKey;

    private WebEngageConfig(Builder builder) {
        webEngageKey = builder.webEngageKey;
    }

    public String getWebEngageKey() {
        return webEngageKey;
    }

    public static class Builder {
        private String webEngageKey;

        /**
         * Like the large-icon, accent-color and debug setters, this drops its argument, which the
         * real builder keeps.
         */
        public Builder setPushSmallIcon(int resId) {
            return this;
        }

        public Builder setPushLargeIcon(int resId) {
            return this;
        }

        public Builder setWebEngageKey(String key) {
            webEngageKey = key;
            return this;
        }

        public Builder setPushAccentColor(int color) {
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            return this;
        }

        public WebEngageConfig build() {
            return new WebEngageConfig(this);
        }
    }
}
