/*
 * Wraps a Volley Network so that requests accepting a token carry the current user's access token,
 * but only while a login session exists. needsAuth returns true only when it has set a token, and
 * false for logged-out users and for requests that do not accept a token.
 */
package jp.co.valvilio.travel.andro.common.volley;

import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import jp.co.valvilio.api.core.TokenableRequest;
import jp.co.valvilio.sdtd.user.AuthException;
import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.sdtd.user.auth.AuthResponse;
import jp.co.valvilio.sdtd.user.util.BaseAuthNetwork;

public class AuthNetwork extends BaseAuthNetwork
{
    private final LoginService loginService;

    public AuthNetwork(Network network, LoginService loginService)
    {
        super(network);
        this.loginService = loginService;
    }

    // attaches the auth token to tokenable requests while logged in
    @Override
    protected boolean needsAuth(Request<?> request) throws VolleyError, AuthException
    {
        // Without a login session no token is fetched, so the auth service is never called.
        if (!loginService.isLoggedIn())
        {
            return false;
        }

        if (request instanceof TokenableRequest)
        {
            // Fetches a fresh auth response for the fixed key shown and copies its access token
            // onto the request. Any AuthException or VolleyError thrown here passes straight out
            // of needsAuth.
            AuthResponse authResponse = loginService.authRequest("jid");
            ((TokenableRequest) request).setToken(authResponse.getAccessToken());
        }
        else
        {
            return false;
        }

        return true;
    }

}
