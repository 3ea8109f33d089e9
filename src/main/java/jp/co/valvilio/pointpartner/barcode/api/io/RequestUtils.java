package jp.co.valvilio.pointpartner.barcode.api.io;

import com.google.gson.JsonObject;

import lombok.SneakyThrows;

/**
 * Helpers shared by the Barcode requests.
 */
class RequestUtils {

    /**
     * Throws RPCSDKException (undeclared) when the body holds both "error" and
     * "error_description".
     */
    @SneakyThrows
    static void checkJsonError(JsonObject response) {
        if (response.has("error") && response.has("error_description")) {
            throw new RPCSDKException(response.get("error").getAsString(),
                    response.get("error_description").getAsString());
        }
    }
}
