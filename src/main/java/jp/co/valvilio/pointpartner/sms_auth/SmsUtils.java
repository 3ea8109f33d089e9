/*
 * Keeps two values in the app's private SharedPreferences file named after the package: an
 * audit-lock flag and a fallback device id. getDeviceId prefers the system ANDROID_ID. Only when
 * that is empty does it read the stored id, or create and store a random UUID-based one. Writes
 * use apply, so later reads in the same process see the value before it is saved to disk.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Generic class for having some utility method around
 * sms auth flow and phone verification
 *
 */
public final class SmsUtils {

    /**
     * The private constructor prevents instances of this holder of static methods.
     */
    private SmsUtils() {
        // utility class
    }

    /**
     * Mark that the user is not locked anymore
     */
    public static void clearAuditLock(Context context) {
        // Writes the same key that isUserAuditLocked reads.
        storeAuditLock(context, false);
    }

    /**
     * Remember that the user is audit locked.
     */
    public static void setAuditLock(Context context) {
        storeAuditLock(context, true);
    }

    static String getDeviceId(Context context) {
        String deviceId = Settings.Secure.
                getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        // The fallback applies only when the system id is null or empty.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getStoredDeviceId(context);
            if (TextUtils.isEmpty(deviceId)) {
                // The id is generated once and then found in preferences on later calls, so it
                // stays stable until the app's data is cleared.
                deviceId = "rkt" + UUID.randomUUID().toString();
                storeDeviceId(context, deviceId);
            }
        }

        return deviceId;
    }

    private static String getStoredDeviceId(Context context) {
        SharedPreferences prefs = context.
                getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // A missing key returns "", which the caller's isEmpty check treats as not stored.
        return prefs.getString("device_id", "");
    }

    /**
     * Check whether the user is marked as audit locked
     */
    public static boolean isUserAuditLocked(Context context) {
        SharedPreferences prefs = context.
                getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Returns false when the flag has never been written or was cleared.
        return prefs.getBoolean("user_audit_locked", false);
    }

    private static void storeDeviceId(Context context, String deviceId) {
        SharedPreferences prefs = context.
                getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEdit = prefs.edit();
        prefEdit.putString("device_id", deviceId);
        prefEdit.apply();
    }

    private static void storeAuditLock(Context context, boolean locked) {
        SharedPreferences prefs = context.
                getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEdit = prefs.edit();
        prefEdit.putBoolean("user_audit_locked", locked);
        prefEdit.apply();
    }

}
