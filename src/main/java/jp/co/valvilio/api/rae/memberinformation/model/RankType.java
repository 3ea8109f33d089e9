package jp.co.valvilio.api.rae.memberinformation.model;

import com.google.gson.annotations.SerializedName;

/**
 * Member ranks as the Member Information API sends them (1 regular to 5 diamond).
 */
public enum RankType {
    @SerializedName("0") NONE,
    @SerializedName("1") REGULAR,
    @SerializedName("2") SILVER,
    @SerializedName("3") GOLD,
    @SerializedName("4") PLATINUM,
    @SerializedName("5") DIAMOND;

    /** The rank's number as the API sends it ("0" for NONE to "5" for DIAMOND). */
    public int getValue() {
        return ordinal();
    }
}
