/*
 * Builds the POST that obtains an access token from the engine. The constructor sets client
 * credentials, grant type and scopes, then adds the fields each grant type needs, throwing
 * IllegalArgumentException when they are missing. Password grants also carry a JSON object of
 * device and tracking values, plus an Accept-Language header built from the enabled input methods.
 * The reply is checked for an engine error and then turned into a TokenResult through
 * RequestUtils' custom deserializer.
 */
package jp.co.valvilio.api.rae.engine;

import android.location.Location;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import jp.co.valvilio.api.rae.engine.model.GrantType;
import jp.co.valvilio.api.rae.engine.model.SolvedChallenge;
import jp.co.valvilio.api.rae.engine.model.TokenParam;
import jp.co.valvilio.api.rae.engine.model.TokenResult;
import jp.co.valvilio.sdtd.deviceinformation.DeviceInformation;

/*package*/ final class TokenRequest extends EngineBaseRequest<TokenResult> {
    TokenRequest(EngineClient client, TokenParam tokenParam,
                 Response.Listener<TokenResult> onSuccess,
                 Response.ErrorListener onError) {
        super(client, onSuccess, onError);

        setMethod(Method.POST);
        setPath("engine/token");

        setBodyParam("client_id", client.getClientId());
        setBodyParam("client_secret", client.getClientSecret());
        // The same enum drives grant_type and the switch below, so a new GrantType needs a case
        // there or construction ends in AssertionError.
        setBodyParam("grant_type", tokenParam.getGrantType().getValue());
        // joinScopes iterates the set, so getScopes must not return null.
        setBodyParam("scope", RequestUtils.joinScopes(tokenParam.getScopes()));

        switch (tokenParam.getGrantType()) {
            case PASSWORD: {
                String username = tokenParam.getUsername();
                String password = tokenParam.getPassword();
                // TextUtils.isEmpty rejects both null and empty strings, whereas the GLOBAL_ID
                // case below rejects only null.
                if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                    throw new IllegalArgumentException(
                            "Username/Password must be set");
                }
                setBodyParam("username", username);
                setBodyParam("password", password);
                String serviceId = tokenParam.getServiceId();
                if (serviceId != null) {
                    // service_id and challenger_parameters are sent only when present.
                    setBodyParam("service_id", serviceId);
                }
                SolvedChallenge solvedChallenge = tokenParam.getSolvedChallenge();
                if (solvedChallenge != null) {
                    // Gson serializes the runtime class, so an AutoParcelGson_SolvedChallenge is
                    // written under the keys pageIdentifier, challengeId and challengeResult.
                    setBodyParam("challenger_parameters", new Gson().toJson(solvedChallenge));
                }
                // Must stay inside this case, because addTrackingParameters throws for any other
                // grant type.
                addTrackingParameters(tokenParam);
            }
            break;
            case GLOBAL_ID:
                if (tokenParam.getUsername() == null
                        || tokenParam.getPassword() == null) {
                    throw new IllegalArgumentException(
                            "Username/Password must be set");
                }
                // Global-ID logins go to their own endpoint; this path replaces the one set above.
                setPath("engine/gtoken");
                setBodyParam("username", tokenParam.getUsername());
                setBodyParam("password", tokenParam.getPassword());
                if (tokenParam.getMallId() != null) {
                    setBodyParam("mall_id", tokenParam.getMallId());
                }
                if (tokenParam.getLoginRoute() != null) {
                    setBodyParam("login_route", tokenParam.getLoginRoute());
                }
                break;
            case CLIENT_CREDENTIALS:
                // Client-credentials grants need nothing beyond the common parameters.
                break;
            case AUTHORIZATION_CODE:
                if (tokenParam.getAuthorizationCode() == null) {
                    throw new IllegalArgumentException(
                            "Authorization-Code must be set");
                }
                setBodyParam("code", tokenParam.getAuthorizationCode());
                break;
            case REFRESH_TOKEN:
                if (tokenParam.getRefreshToken() == null) {
                    throw new IllegalArgumentException(
                            "Refresh-Token must be set");
                }
                setBodyParam("refresh_token", tokenParam.getRefreshToken());
                break;
            default:
                // Reached only if GrantType gains a constant that has no case here.
                throw new AssertionError("Unknown GrantType: "
                        + tokenParam.getGrantType());
        }
    }

    private void addTrackingParameters(TokenParam tokenParam) {
        // Enforces the precondition that tracking data goes only with password grants.
        if (tokenParam.getGrantType() != GrantType.PASSWORD) {
            throw new IllegalArgumentException();
        }

        Map<String, Object> tracking = new HashMap<>();

        String version = tokenParam.getPrivacyPolicyVersion();
        if (version == null) {
            // A fixed default is used when the caller gives no privacy policy version.
            version = "20170213";
        }
        tracking.put("pp_version", version);

        tracking.put("device_model_identifier", DeviceInformation.getManufacturerModel());
        tracking.put("device_fp", DeviceInformation.getFingerprint());
        tracking.put("time_zone", DeviceInformation.getTimeZoneOffsetMinutes());
        tracking.put("application_identifier", DeviceInformation.getApplication().getPackageName());

        // For example, a null serial with release "9" gives "Android/9", while a serial gives
        // "Android <serial>/9".
        String osSerial = DeviceInformation.getSerialNumber();
        String osInfo = (osSerial == null) ? "Android" : "Android " + osSerial;
        osInfo += "/" + Build.VERSION.RELEASE;
        tracking.put("os_info", osInfo);

        String deviceName = DeviceInformation.getUserId();
        if (deviceName != null) {
            // Uses the URL-safe alphabet with no padding or line breaks; for example, "ab" becomes
            // "YWI".
            deviceName = Base64.encodeToString(deviceName.getBytes(Charset.forName("UTF-8")), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            tracking.put("device_name", deviceName);
        }

        Location location = DeviceInformation.getLocation();
        // Coordinates are added only when a location is available.
        if (location != null) {
            tracking.put("longitude", location.getLongitude());
            tracking.put("latitude", location.getLatitude());
        }

        String carrierName = DeviceInformation.getDeviceId();
        if (carrierName != null) {
            carrierName = Base64.encodeToString(carrierName.getBytes(Charset.forName("UTF-8")), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            tracking.put("carrier_name", carrierName);
        }

        String networkType = DeviceInformation.getAdvertisingId();
        if (networkType != null) {
            tracking.put("network_type", networkType);
        }

        // All tracking values travel in one body parameter as a single JSON object.
        String trackingParameters = new GsonBuilder().create().toJson(tracking);
        setBodyParam("tracking_parameters", trackingParameters);

        StringBuilder builder = new StringBuilder();
        // The first entry gets q=1.0 and each later one 0.1 less. After the fifth entry quality
        // reaches about 0.5 and the loop stops, so at most five input methods are listed, e.g. A
        // and B give "A;q=1.0, B;q=0.9".
        float quality = 1.0f;
        boolean first = true;
        for (String inputMethod : DeviceInformation.getEnabledInputMethods()) {
            if (!first) {
                builder.append(", ");
            }
            builder.append(inputMethod);
            builder.append(";q=");
            builder.append(quality);
            quality -= 0.1f;
            if (quality <= 0.5) {
                break;
            }
            first = false;
        }
        setHeader("Accept-Language", builder.toString());
    }

    @Override
    protected TokenResult parseDecoded(String response)
            throws EngineException {
        // An error reply becomes an EngineException before deserializing, so
        // TokenResultDeserializer only sees success bodies. A reply that is not a JSON object
        // throws from getAsJsonObject.
        JsonObject json = new JsonParser().parse(response).getAsJsonObject();
        RequestUtils.checkError(json);
        // A fresh Gson with the TokenResult adapter registered is built on every parse.
        Gson gson = new GsonBuilder().registerTypeAdapter(TokenResult.class,
                new RequestUtils.TokenResultDeserializer()).create();
        return gson.fromJson(json, TokenResult.class);
    }
}
