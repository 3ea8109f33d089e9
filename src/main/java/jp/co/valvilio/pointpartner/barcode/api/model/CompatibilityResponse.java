/*
 * Gson-filled result of a compatibility check, holding a result status string, an int status and a
 * message.
 */
package jp.co.valvilio.pointpartner.barcode.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Result of a CompatibilityCheck request; status -1 means unknown.
 */
public class CompatibilityResponse {
    @SerializedName("result_status")
    private String resultStatus;
    /**
     * The initializer runs in the implicit constructor that Gson calls, so a body without
     * compatibility_status leaves -1 here.
     */
    @SerializedName("compatibility_status")
    private int compatibilityStatus = -1;
    @SerializedName("compatibility_message")
    private String compatibilityMessage;

    public String getResultStatus() {
        return resultStatus;
    }

    public int getCompatibilityStatus() {
        return compatibilityStatus;
    }

    public String getCompatibilityMessage() {
        return compatibilityMessage;
    }
}
