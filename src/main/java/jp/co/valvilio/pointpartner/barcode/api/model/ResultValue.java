package jp.co.valvilio.pointpartner.barcode.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * A {"value": ...} object, as the Point Partner API sends result_status and result_detail.
 */
public class ResultValue {
    @SerializedName("value")
    private String value;

    public String getValue() {
        return value;
    }
}
