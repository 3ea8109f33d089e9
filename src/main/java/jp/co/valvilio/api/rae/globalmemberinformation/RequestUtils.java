/*
 * Detects the API's error payload in a parsed JSON object and raises it as a
 * GlobalMemberInformationException.
 */
package jp.co.valvilio.api.rae.globalmemberinformation;

import com.google.gson.JsonObject;

class RequestUtils {

    public static void checkError(JsonObject response) throws GlobalMemberInformationException {

        // Both keys must be present; an object with only one of them is treated as success.
        if (response.has("error") && response.has("error_description")) {
            throw new GlobalMemberInformationException(response.get("error").getAsString(),
                    response.get("error_description").getAsString()
            );
        }

    }

    private RequestUtils() {
        // no instance
    }

}
