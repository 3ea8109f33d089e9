package jp.co.valvilio.api.rae.globalpoint;

import com.google.gson.JsonObject;

/**
 * Helpers for shared functionality between Global Point API requests.
 */
class RequestUtils {

    private RequestUtils() {
        // Just helpers
    }

    /**
     * Throws only when both "error" and "error_description" are present. A body with just one of
     * them counts as success.
     */
    public static void checkError(JsonObject jsonObject) throws GlobalPointException {
        if (jsonObject.has("error") && jsonObject.has("error_description")) {
            // Error
            String code = jsonObject.get("error").getAsString();
            String message = jsonObject.get("error_description").getAsString();
            throw new GlobalPointException(code, message);
        }
        // No error
    }
}
