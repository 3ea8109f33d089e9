package jp.co.valvilio.api.rae.idinformation;

import com.google.gson.JsonObject;

/**
 * Helpers for shared functionality between ID Information API requests.
 */
final class RequestUtils {
    /**
     * Throws only when both "error" and "error_description" are present. A body with just one of
     * them counts as success.
     */
    static void checkError(JsonObject jsonObject) throws IdInformationException {
        if (jsonObject.has("error") && jsonObject.has("error_description")) {
            // Error
            String code = jsonObject.get("error").getAsString();
            String message = jsonObject.get("error_description").getAsString();
            throw new IdInformationException(code, message);
        }
        // No error
    }
}
