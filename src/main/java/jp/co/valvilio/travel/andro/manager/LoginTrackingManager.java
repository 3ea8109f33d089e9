/*
 * Starts the login tracking service from an activity only while the DEVICELOGIN_HASREGISTERED
 * preference is false, so once a run has succeeded later calls skip it.
 */
package jp.co.valvilio.travel.andro.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import jp.co.valvilio.travel.andro.intentservice.LoginTrackingIntentService;

public class LoginTrackingManager {
    private Activity activity;

    public LoginTrackingManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Starts LoginTrackingIntentService unless login tracking
     * has already been registered
     */
    public void startLoginTracking() {
        SharedPreferences pref = activity.getSharedPreferences("DEVICELOGIN_PREFERENCE_KEY", Context.MODE_PRIVATE);
        if (pref != null) {
            //Check if login tracking has been registered
            boolean hasRegistered = pref.getBoolean("DEVICELOGIN_HASREGISTERED", false);
            // A missing key reads as false, so on a first launch the service is started.
            if (!hasRegistered) {
                try {
                    //Start the login tracking service
                    Intent intent = new Intent(activity, LoginTrackingIntentService.class);
                    activity.startService(intent);
                } catch (Exception e) {
                    // A failure to start the service is logged and swallowed; the flag stays
                    // false, so the next call tries again.
                    Log.e("TRV", e.getMessage(), e);
                }
            }
        }
    }
}
