/*
 * Runs on the IntentService worker thread to register a login-tracking record for the signed-in
 * user. It takes an access token for the jid scope from the injected login service and sends it
 * through LoginTrackingApi. The outcome is recorded in the DEVICELOGIN_PREFERENCE_KEY preferences.
 * DEVICELOGIN_HASREGISTERED tells the launching manager whether to start the service again, and
 * DEVICELOGIN_SERVICE_RUNNING marks a run in progress.
 */
package jp.co.valvilio.travel.andro.intentservice;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import javax.inject.Inject;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.api.LoginTrackingApi;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class LoginTrackingIntentService extends IntentService {
    @Inject
    LoginService loginService;

    public LoginTrackingIntentService() {
        super("LoginTrackingService");
        Services.getComponent().inject(this);
    }

    /**
     * Sends a login tracking request.
     *
     * @return ApiResponse response
     */
    private ApiResponse<Void> sendLoginTracking(String jid) {
        ApiResponse<Void> response = new ApiResponse<>();

        // An empty or null jid yields a failed response without any network call.
        if (StringUtils.isEmpty(jid)) {
            response.setFailed();
            return response;
        }

        // At most three attempts are made, and the loop exits on the first success or restored
        // response; otherwise the last failed response is returned.
        LoginTrackingApi api = new LoginTrackingApi(this, jid);

        //retry the request until it succeeds
        for (int i = 0; i < 3; i++) {
            response = api.sendLoginTracking();
            if (response.isSuccessOrRestored()) {
                break;
            }
        }
        return response;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences pref = getSharedPreferences("DEVICELOGIN_PREFERENCE_KEY", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        //Skip if the service is already running
        boolean isAlreadyRunning = pref.getBoolean("DEVICELOGIN_SERVICE_RUNNING", false);
        // The flag says another run is in progress, so this intent is dropped.
        if (isAlreadyRunning) {
            return;
        }

        try {
            //Authorization request to get JID
            String jid = loginService.authRequest("jid").getAccessToken();

            // The running flag is set only after the token is obtained; if authRequest throws, the
            // catch block still clears it.
            editor.putBoolean("DEVICELOGIN_SERVICE_RUNNING", true);
            editor.apply();

            //Send login tracking request
            ApiResponse<Void> response = sendLoginTracking(jid);

            if (response.isSuccessOrRestored()) {
                //The login tracking has been registered successfully
                editor.putBoolean("DEVICELOGIN_HASREGISTERED", true);
            } else {
                // The login tracking will be registered at next start.
                editor.putBoolean("DEVICELOGIN_HASREGISTERED", false);
            }

            editor.putBoolean("DEVICELOGIN_SERVICE_RUNNING", false);
            editor.apply();

        } catch (Exception ex) {
            // Any exception, including a failed token request, is logged and the running flag is
            // cleared so a later start is not skipped; DEVICELOGIN_HASREGISTERED keeps its
            // previous value.
            Log.e("TRV", ex.getMessage(), ex);
            editor.putBoolean("DEVICELOGIN_SERVICE_RUNNING", false);
            editor.apply();
        }
    }
}
