/*
 * Gson model whose "data" array holds DataResponse entries; it stays null when the key is missing.
 */
package jp.co.valvilio.sdtd.pointcard.sdk.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * The point card banner list.
 */
public class BannerListResponse {
    @SerializedName("data")
    private DataResponse[] data;

    public DataResponse[] getData() {
        return data;
    }
}
