/*
 * Stores the barcode user id, the last compatibility status and message, and a last-updated time
 * in one private SharedPreferences file. Each getter and setter opens that file through prefs, and
 * each setter commits a single key with apply.
 */
package jp.co.valvilio.pointpartner.barcode.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The Barcode SDK's plain preferences: the user id the barcode cache is keyed by and the cached
 * compatibility check result.
 */
public final class BarcodePreferenceUtils {
    private static final String PREFS = "jp.co.valvilio.pointpartner.barcode";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_COMPATIBILITY_STATUS = "compatibility_status";
    private static final String KEY_COMPATIBILITY_MESSAGE = "compatibility_message";
    private static final String KEY_LAST_UPDATED = "last_updated";

    private BarcodePreferenceUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        // Every call goes through the same named file, and MODE_PRIVATE limits access to the
        // calling app.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getUserId(Context context) {
        return prefs(context).getString(KEY_USER_ID, null);
    }

    public static void setUserId(Context context, String userId) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get sees the new value before the write has reached disk.
        prefs(context).edit().putString(KEY_USER_ID, userId).apply();
    }

    /**
     * The caller chooses the fallback returned when no status has been stored.
     */
    public static int getCompatibilityStatus(Context context, int defaultValue) {
        return prefs(context).getInt(KEY_COMPATIBILITY_STATUS, defaultValue);
    }

    public static void setCompatibilityStatus(Context context, int status) {
        prefs(context).edit().putInt(KEY_COMPATIBILITY_STATUS, status).apply();
    }

    public static String getCompatibilityMessage(Context context) {
        return prefs(context).getString(KEY_COMPATIBILITY_MESSAGE, null);
    }

    public static void setCompatibilityMessage(Context context, String message) {
        prefs(context).edit().putString(KEY_COMPATIBILITY_MESSAGE, message).apply();
    }

    public static long getLastUpdated(Context context) {
        // Returns 0 until setLastUpdated has been called.
        return prefs(context).getLong(KEY_LAST_UPDATED, 0L);
    }

    public static void setLastUpdated(Context context, long time) {
        prefs(context).edit().putLong(KEY_LAST_UPDATED, time).apply();
    }
}
