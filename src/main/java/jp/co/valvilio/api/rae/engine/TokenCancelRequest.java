/*
 * Revokes an access token with a POST to engine/token_cancel, sending the client id, client secret
 * and token as body parameters.
 */
package jp.co.valvilio.api.rae.engine;

import com.android.volley.Response;

/*package*/ final class TokenCancelRequest extends EngineBaseRequest<Void> {

    TokenCancelRequest(EngineClient client, String token,
                       Response.Listener<Void> onSuccess,
                       Response.ErrorListener onError) {
        super(client, onSuccess, onError);

        setMethod(Method.POST);
        setPath("engine/token_cancel");

        setBodyParam("client_id", client.getClientId());
        setBodyParam("client_secret", client.getClientSecret());
        setBodyParam("access_token", token);
    }

    /**
     * The reply body is not inspected, so the success listener always receives null.
     */
    @Override
    protected Void parseDecoded(String response) {
        return null;
    }
}
