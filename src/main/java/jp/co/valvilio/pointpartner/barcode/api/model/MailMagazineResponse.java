/*
 * Gson-filled holder whose only field is result_status, parsed into a ResultValue object; it stays
 * null when the key is absent.
 */
package jp.co.valvilio.pointpartner.barcode.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Result of a MailMagazinePermission request.
 */
public class MailMagazineResponse {
    @SerializedName("result_status")
    private ResultValue resultStatus;

    public ResultValue getResultStatus() {
        return resultStatus;
    }
}
