package jp.co.valvilio.api.rae.memberinformation;

import com.google.gson.JsonObject;

/**
 * Helpers for shared functionality between Member Information API requests.
 */
final class RequestUtils {
    private RequestUtils() {
    }

    /**
     * Throws only when both "error" and "error_description" are present.
     */
    static void checkForErrors(final JsonObject jsonObject) throws MemberInformationException {
        if (jsonObject.has("error") && jsonObject.has("error_description")) {
            throw new MemberInformationException(jsonObject.get("error").getAsString(),
                    jsonObject.get("error_description").getAsString());
        }
    }
}
