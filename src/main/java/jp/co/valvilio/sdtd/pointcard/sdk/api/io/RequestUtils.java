/*
 * Checks a parsed API response for failure and throws RPCSDKException when it finds one. Callers
 * use it both to gate the parsing of success bodies and to turn error bodies into typed errors.
 */
package jp.co.valvilio.sdtd.pointcard.sdk.api.io;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import lombok.SneakyThrows;

class RequestUtils {

    /**
     * Look into a valid service response for an erroneous API arrangement
     * @param response Valid service response
     * @throws RPCSDKException if result code is invalid
     */
    @SneakyThrows
    static void validateResult(JsonObject response) {
        // Both fields must be present; an error without a description passes this check.
        if (response.has("error") && response.has("error_description")) {
            String errorCode = response.get("error").getAsString();
            String errorMessage = response.get("error_description").getAsString();
            throw new RPCSDKException(errorCode, errorMessage);
        }
        if (response.has("data") && response.get("data").isJsonArray()) {
            JsonArray data = response.getAsJsonArray("data");
            // An empty data array is accepted, and only the first element is inspected. A
            // result_code of 0 passes, while data [{"result_code":"9"}] throws with code 9 and a
            // message ending in 9.
            if (data.size() == 0) return;
            JsonElement element = data.get(0);
            if (element.isJsonObject() && element.getAsJsonObject().has("result_code")) {
                String resultCode = element.getAsJsonObject().get("result_code").getAsString();
                if (! "0".equals(resultCode)) {
                    throw new RPCSDKException(resultCode, "PointAPI invalid result code: " + resultCode);
                }
            }
        }
    }
}
