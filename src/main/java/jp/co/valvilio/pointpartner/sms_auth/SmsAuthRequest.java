/*
 * Serves as the base for the SMS auth API requests. Its constructor sets the host, an
 * Authorization header and the shared app and device body fields from the client config, and
 * subclasses add the method, path and their own field. Replies are parsed into SmsAuthDto by a
 * custom Gson deserializer. After delivery to the listeners, non-SUCCESS replies and network
 * errors are also reported to the tracker obtained from SmsAuthManager.instance.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import jp.co.valvilio.api.core.BaseRequest;
import jp.co.valvilio.api.core.TokenableRequest;

/**
 * Generic class for having the functionality to send HTTP
 * requests to point partner API
 *
 * Manage fields for setting up the client and
 * hitting the API endpoints
 */
abstract class SmsAuthRequest extends BaseRequest<SmsAuthDto> implements TokenableRequest {

    /**
     * result_status and result_detail are nested objects that carry a "value" field; an object
     * without "value" yields null.
     */
    private JsonDeserializer<SmsAuthDto> dtoDeserializer = new JsonDeserializer<SmsAuthDto>() {

        @Override
        public SmsAuthDto deserialize(JsonElement json, Type typeOfT,
                                      JsonDeserializationContext context) {
            JsonObject o = json.getAsJsonObject();

            SmsAuthDto resp = new SmsAuthDto();

            if (o.has("result_status")) {
                JsonObject r = o.getAsJsonObject("result_status");
                String value = r.has("value") ? r.get("value").getAsString() : null;
                resp.setResultStatus(value);
            }
            if (o.has("result_detail")) {
                JsonObject rd = o.getAsJsonObject("result_detail");
                String legacy = rd.has("value") ? rd.get("value").getAsString() : null;
                resp.setLegacyNote(legacy);
            }
            // The auth status is set only when the field is present and non-empty, so the
            // presenter sees null for both missing and blank values.
            resp.setAuthStatus(null);
            if (o.has("auth_status")) {
                if (!o.get("auth_status").getAsString().isEmpty()) {
                    String status = o.get("auth_status").getAsString();
                    resp.setAuthStatus(status);
                }
            }

            // A missing lock_countdown defaults to 0, and a missing lock_type defaults to "",
            // which the presenter treats as an ordinary lock.
            int legacyTimeout = o.has("lock_countdown") ?
                    o.get("lock_countdown").getAsInt() : 0;
            resp.setLegacyCode(legacyTimeout);

            String lockType = o.has("lock_type") ?
                    o.get("lock_type").getAsString() : "";
            resp.setLockType(lockType);

            return resp;
        }
    };

    SmsAuthRequest(SmsAuthClient clientConfig,
                   Response.Listener<SmsAuthDto> listener,
                   Response.ErrorListener errorListener) {
        super(listener, errorListener);

        setSchemeAndAuthority(clientConfig.getDomain());
        // The client secret is passed through the overridden setToken, which becomes the header
        // "OAuth2 " followed by the secret.
        setToken(clientConfig.getClientSecret());

        // These fields are common to every request. Subclasses add their own field after this
        // constructor returns.
        setBodyParam("app_id", clientConfig.getAppId());
        setBodyParam("app_key", clientConfig.getAppKey());
        setBodyParam("app_ver", clientConfig.getVersion());
        setBodyParam("device_id", clientConfig.getDeviceId());

        // A 5000 ms timeout with zero retries means a slow call reaches the error listener once
        // instead of being resent.
        setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0F));
    }

    @Override
    public void deliverResponse(SmsAuthDto response) {
        // The listener receives the reply first. Any status other than SUCCESS, including null, is
        // then reported together with the request URL.
        super.deliverResponse(response);
        if (response != null && !"SUCCESS".equals(response.getResultStatus())){
            SmsAuthManager.instance.getTracker().onApiError(getUrl(), response.getResultStatus());
        }
    }

    @Override
    protected SmsAuthDto parseDecoded(String response) {
        // A new Gson is built on every parse, while the deserializer instance belongs to this
        // request.
        GsonBuilder b = new GsonBuilder();
        b.registerTypeAdapter(SmsAuthDto.class, dtoDeserializer);
        return b.create().fromJson(response, SmsAuthDto.class);
    }

    @Override
    public void deliverError(VolleyError error) {
        // The error reaches the error listener before it is reported to the tracker.
        super.deliverError(error);
        SmsAuthManager.instance.getTracker().onNetworkError(getUrl(), error);
    }

    @Override
    public void setToken(Object o) {
        // The token object is concatenated through its string form after the "OAuth2 " prefix.
        setHeader("Authorization", "OAuth2 " + o);
    }
}
