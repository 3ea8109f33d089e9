// Stand-in for Firebase Remote Config's value type (firebase-config is not served by any registry).
// A missing value reads as the SDK's static defaults: "", false, 0.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigValue {
    static final int SOURCE_REMOTE = 2;
    private final String value;
    private final int source;

    FirebaseRemoteConfigValue(String value) {
        this(value, value == null ? 0 : 1);
    }

    FirebaseRemoteConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    public String asString() {
        return value == null ? "" : value;
    }

    public boolean asBoolean() {
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    public long asLong() {
        try {
            return value == null ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public double asDouble() {
        try {
            return value == null ? 0.0 : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /** 0 = static default, 1 = default set by the app, 2 = fetched and activated (the SDK's VALUE_SOURCE_* numbers). */
    public int getSource() {
        return source;
    }
}
