/*
 * Holds point balances that Gson maps from a GetPoint body and adds one derived total; any int
 * field absent from the body stays 0.
 */
package jp.co.valvilio.api.rae.memberinformation.model;

import com.google.gson.annotations.SerializedName;

/**
 * Result of a GetPoint request.
 */
public final class GetPointResult {
    @SerializedName("fixedPoint")
    private int fixedPoints;
    @SerializedName("futurePoint")
    private int futurePoints;
    @SerializedName("limitedPoint")
    private int limitedTimePoints;
    @SerializedName("cash")
    private int rakutenCash;

    public int getFixedPoints() {
        return fixedPoints;
    }

    public int getFuturePoints() {
        return futurePoints;
    }

    public int getLimitedTimePoints() {
        return limitedTimePoints;
    }

    public int getRakutenCash() {
        return rakutenCash;
    }

    /**
     * Fixed, limited-time points and cash together.
     */
    public int getTotalPoints() {
        // futurePoints is left out of the sum: with fixed 100, limited 20, cash 5 and future 50,
        // the total is 125.
        return fixedPoints + limitedTimePoints + rakutenCash;
    }
}
