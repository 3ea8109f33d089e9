/*
 * Reads and writes SDK flags in the app's private shared preferences, in a file named after the
 * package. Most keys are prefixed with the stored hashed user name, so each user keeps separate
 * state. The hashed name itself and the cash-snackbar flag are stored under global keys.
 * getHashedUsername throws until setHashedUsername has stored a non-empty value, so every prefixed
 * accessor depends on that call coming first. Writes use apply, which updates the in-memory values
 * at once and saves to disk in the background.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class RPCPreferenceUtils {

    /* package */ static String getHashedUsername(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        String hashedUsername = prefs.getString("rpc.hashed_username", "");
        if (hashedUsername.isEmpty()) {
            throw new IllegalStateException("Hashed Username is not set yet.");
        }
        return prefs.getString("rpc.hashed_username", "");
    }

    /* package */ static int getRank(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        String key = getHashedUsername(context) + ".rpc.rank_v2";
        return prefs.getInt(key, 0);
    }

    /* package */ static boolean hasRegisterPermission(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        String key = getHashedUsername(context) + ".rpc.register_permission";
        return prefs.getBoolean(key, false);
    }

    /* package */ static boolean hasAcceptedTerms(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        String key = getHashedUsername(context) + ".rpc.terms_conditions";
        return prefs.getBoolean(key, false);
    }

    /* package */ static boolean isOverlayShown(Context context) {
        // Stored as an int rather than a boolean; any value other than 1, including a missing key,
        // reads as false.
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        String key = getHashedUsername(context) + ".rpc.overlay_shown_v3";
        return prefs.getInt(key, 0) == 1;
    }

    /* package */ static void setHashedUsername(Context context, String username) {
        // The value is stored without checks; an empty string makes every later prefixed read or
        // write throw.
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putString("rpc.hashed_username", username);
        editor.apply();
    }

    /* package */ static void setRegisterPermission(Context context, boolean flag) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        String key = getHashedUsername(context) + ".rpc.register_permission";
        editor.putBoolean(key, flag);
        editor.apply();
    }

    public static void setOverlayShown(Context context, boolean shown) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        String key = getHashedUsername(context) + ".rpc.overlay_shown_v3";
        editor.putInt(key, shown ? 1 : 0);
        editor.apply();
    }

    /* package */ static void setPointsDismissed(Context context, boolean dismissed) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        String key = getHashedUsername(context) + ".can_use_points_dismissed";
        editor.putBoolean(key, dismissed);
        editor.apply();
    }

    /* package */ static boolean isPointsDismissed(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        String key = getHashedUsername(context) + ".can_use_points_dismissed";
        return prefs.getBoolean(key, true);
    }

    /**
     * The key has no user prefix, so the flag is shared by all users and works before any hash is
     * stored; it reads as true when never set.
     */
    public static void setCashSnackbarMessage(Context context, boolean dismissed) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        String key = "cash_snackbar_message";
        editor.putBoolean(key, dismissed);
        editor.apply();
    }

    public static boolean getCashSnackbarMessage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        String key = "cash_snackbar_message";
        return prefs.getBoolean(key, true);
    }

    /* package */ static void setTermsAccepted(Context context, boolean accepted) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        String key = getHashedUsername(context) + ".rpc.terms_conditions";
        editor.putBoolean(key, accepted);
        editor.apply();
    }

    /* package */ static void setUserGuideShown(Context context, boolean shown) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        String key = getHashedUsername(context) + ".rpc.user_guide_shown";
        editor.putBoolean(key, shown);
        editor.apply();
    }

    /* package */ static boolean isUserGuideShown(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        String key = getHashedUsername(context) + ".rpc.user_guide_shown";
        return prefs.getBoolean(key, false);
    }

    /**
     * Public, unlike most setters here, but it still needs the hashed name and throws without it.
     */
    public static void setUserInfoChecked(Context context, boolean checked) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        String key = getHashedUsername(context) + ".rpc.user_info_checked";
        editor.putBoolean(key, checked);
        editor.apply();
    }

    /* package */ static boolean isUserInfoChecked(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        String key = getHashedUsername(context) + ".rpc.user_info_checked";
        return prefs.getBoolean(key, false);
    }

    /* package */ static void setRank(Context context, int rank) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        String key = getHashedUsername(context) + ".rpc.rank_v2";
        editor.putInt(key, rank);
        editor.apply();
    }
}
