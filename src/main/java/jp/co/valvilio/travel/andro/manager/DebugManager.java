package jp.co.valvilio.travel.andro.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the debug flag in the "debug" preferences file, under the key "debug".
 */
public class DebugManager {
    private SharedPreferences prefs;
    private static DebugManager instance = new DebugManager(null);
    private Context context;

    private DebugManager(Context context) {
        this.context = context;
    }

    /**
     * While the held instance has no context, each call replaces it with a new instance holding
     * the given context.
     */
    public static DebugManager getInstance(Context context) {
        synchronized (instance) {
            if(instance.context != null) {
                return instance;
            } else {
                DebugManager.instance = new DebugManager(context);
                return instance;
            }
        }
    }

    /**
     * Returns true if the debug mode is enabled.<p>
     *
     * @return True if the debug mode is enabled.
     */
    public boolean isDebugEnabled() {
        // A missing key reads as false, so debug stays off until enableDebug runs.
        SharedPreferences prefs = context.getSharedPreferences("debug", Context.MODE_PRIVATE);
        return prefs.getBoolean("debug", false);
    }

    /**
     * Returns true if the password is correct.
     *
     * @return True if the password is correct.<br/>
     *         Otherwise returns False.
     */
    public boolean checkPassword(String input) {
        final String PASSWORD = "DEBUG_PASSWORD";
        // This is an exact, case-sensitive match, and a null input returns false.
        if (PASSWORD.equals(input)) {
            return true;
        }
        return false;
    }

    /**
     * Enables a debug mode.<p>
     */
    public void enableDebug() {
        prefs = context.getSharedPreferences("debug", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("debug", true);
        // commit writes synchronously, so the flag is stored by the time this returns.
        editor.commit();
    }

    /**
     * Disables the debug mode.<p>
     */
    public void disableDebug() {
        SharedPreferences prefs = context.getSharedPreferences("debug", Context.MODE_PRIVATE);
        // Writes only when the flag is currently true.
        if(new Boolean(prefs.getBoolean("debug", false))) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("debug", false);
            editor.commit();
        }
    }
}
