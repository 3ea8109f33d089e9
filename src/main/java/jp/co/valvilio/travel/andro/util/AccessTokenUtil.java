package jp.co.valvilio.travel.andro.util;

import android.util.Log;

import com.android.volley.RequestQueue;

import javax.inject.Inject;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.Services;

/**
 * Gives the API tasks the member's access token ("jid" auth type). Called on the tasks'
 * background threads: the login SDK may refresh the token over the network.
 */
public class AccessTokenUtil {

    @Inject
    LoginService loginService;

    @Inject
    RequestQueue requestQueue;

    public AccessTokenUtil() {
        Services.getComponent().inject(this);
    }

    /**
     * The token, or null when nobody is logged in or the token can't be had.
     */
    public String getAccessToken() {
        if (loginService == null || !loginService.isLoggedIn()) {
            return null;
        }
        try {
            return loginService.authRequest("jid").getAccessToken();
        } catch (Exception e) {
            Log.e("TRV", "access token", e);
            return null;
        }
    }
}
