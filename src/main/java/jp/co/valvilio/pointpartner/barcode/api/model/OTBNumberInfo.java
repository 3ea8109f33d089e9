package jp.co.valvilio.pointpartner.barcode.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Result of a OneTimeBarcode request: the barcode number, until when it is valid and whether points
 * can be used with it.
 */
public class OTBNumberInfo {
    @SerializedName("result_status")
    private ResultValue resultStatus;
    @SerializedName("result_detail")
    private ResultValue resultDetail;
    @SerializedName("barcode_number")
    private String barcodeNumber;
    @SerializedName("renew_after")
    private String renewAfter;
    @SerializedName("points_usable")
    private int pointsUsable;

    public ResultValue getResultStatus() {
        return resultStatus;
    }

    public ResultValue getResultDetail() {
        return resultDetail;
    }

    public String getBarcodeNumber() {
        return barcodeNumber;
    }

    public String getRenewAfter() {
        return renewAfter;
    }

    public int getPointsUsable() {
        return pointsUsable;
    }
}
