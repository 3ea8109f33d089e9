// Stand-in for Firebase Remote Config's value type (firebase-config is not served by any registry).
// A missing value reads as the SDK's static defaults: "", false, 0.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigValue {
    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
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

    /** 0 = static default, 1 = default set by the app (the SDK's VALUE_SOURCE_* numbers). */
    public int getSource() {
        return value == null ? 0 : 1;
    }
}
