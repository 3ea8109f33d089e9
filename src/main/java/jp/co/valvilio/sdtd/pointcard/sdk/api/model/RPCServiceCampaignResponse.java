/*
 * Gson model with the same shape as BannerListResponse: a "data" array of DataResponse, null when
 * the key is absent.
 */
package jp.co.valvilio.sdtd.pointcard.sdk.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * The service campaign list.
 */
public class RPCServiceCampaignResponse {
    @SerializedName("data")
    private DataResponse[] data;

    public DataResponse[] getData() {
        return data;
    }
}
