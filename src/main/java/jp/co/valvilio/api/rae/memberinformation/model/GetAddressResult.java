/*
 * Gson-filled holder for the prefecture field of a GetAddress body; the value stays null when the
 * key is absent.
 */
package jp.co.valvilio.api.rae.memberinformation.model;

import com.google.gson.annotations.SerializedName;

/**
 * Result of a GetAddress request.
 */
public final class GetAddressResult {
    @SerializedName("prefecture")
    private String prefecture;

    public String getPrefecture() {
        return prefecture;
    }
}
