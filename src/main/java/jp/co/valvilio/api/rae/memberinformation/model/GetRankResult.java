/*
 * Holds a member's rank status as Gson maps it from a GetRank body and carries it between Android
 * components as a Parcelable. Gson creates instances through the no-argument constructor and sets
 * the fields by their @SerializedName keys. CREATOR and the private Parcel constructor rebuild a
 * copy from what writeToParcel wrote. The two Parcel methods must list the fields in the same
 * order and with the same types, because a Parcel is read back by position.
 */
package jp.co.valvilio.api.rae.memberinformation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Result of a GetRank request: the current rank, next month's rank and the targets (points,
 * purchases, card) for the target rank.
 */
public final class GetRankResult implements Parcelable {
    /**
     * Enum fields are mapped by Gson from the string keys declared on RankType and RankTransition,
     * so "3" becomes GOLD; a value matching no key leaves the field null.
     */
    @SerializedName("currentRank")
    private RankType currentRank;
    @SerializedName("nextMonthRank")
    private RankType nextMonthRank;
    @SerializedName("nextMonthRankTransition")
    private RankTransition nextMonthRankTransition;
    @SerializedName("targetRank")
    private RankType targetRank;
    @SerializedName("targetRankTransition")
    private RankTransition targetRankTransition;
    @SerializedName("gaugePoints")
    private int gaugePoints;
    @SerializedName("gaugePurchases")
    private int gaugePurchases;
    @SerializedName("thresholdPointsForTargetRank")
    private int thresholdPointsForTargetRank;
    @SerializedName("remainingPointsForTargetRank")
    private int remainingPointsForTargetRank;
    @SerializedName("pointsTargetCleared")
    private boolean pointsTargetCleared;
    @SerializedName("thresholdPurchasesForTargetRank")
    private int thresholdPurchasesForTargetRank;
    @SerializedName("remainingPurchasesForTargetRank")
    private int remainingPurchasesForTargetRank;
    @SerializedName("purchaseTargetCleared")
    private boolean purchaseTargetCleared;
    @SerializedName("hasCard")
    private boolean hasCard;
    @SerializedName("requireCardForTargetRank")
    private boolean requireCardForTargetRank;
    @SerializedName("cardTargetCleared")
    private boolean cardTargetCleared;
    @SerializedName("allTargetsCleared")
    private boolean allTargetsCleared;
    @SerializedName("monthsInCurrentRank")
    private int monthsInCurrentRank;

    /**
     * Android requires this public static CREATOR field to rebuild the object from a Parcel;
     * newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<GetRankResult> CREATOR = new Parcelable.Creator<GetRankResult>() {
        @Override
        public GetRankResult createFromParcel(Parcel in) {
            return new GetRankResult(in);
        }

        @Override
        public GetRankResult[] newArray(int size) {
            return new GetRankResult[size];
        }
    };

    /**
     * Gives Gson a no-argument constructor to call before it assigns the parsed fields.
     */
    GetRankResult() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    private GetRankResult(Parcel in) {
        // readValue mirrors writeValue, which records null as well as an enum constant, so a rank
        // missing from the JSON comes back null rather than failing.
        currentRank = (RankType) in.readValue(RankType.class.getClassLoader());
        nextMonthRank = (RankType) in.readValue(RankType.class.getClassLoader());
        nextMonthRankTransition = (RankTransition) in.readValue(RankTransition.class.getClassLoader());
        targetRank = (RankType) in.readValue(RankType.class.getClassLoader());
        targetRankTransition = (RankTransition) in.readValue(RankTransition.class.getClassLoader());
        gaugePoints = in.readInt();
        gaugePurchases = in.readInt();
        thresholdPointsForTargetRank = in.readInt();
        remainingPointsForTargetRank = in.readInt();
        // Booleans travel as ints, 1 for true and 0 for false, and any non-zero int reads back as
        // true.
        pointsTargetCleared = in.readInt() != 0;
        thresholdPurchasesForTargetRank = in.readInt();
        remainingPurchasesForTargetRank = in.readInt();
        purchaseTargetCleared = in.readInt() != 0;
        hasCard = in.readInt() != 0;
        requireCardForTargetRank = in.readInt() != 0;
        cardTargetCleared = in.readInt() != 0;
        allTargetsCleared = in.readInt() != 0;
        monthsInCurrentRank = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is a contract with the Parcel constructor. Moving or adding a write
        // without the matching read shifts every later field: a new int written before gaugePoints
        // would be read back as gaugePoints.
        dest.writeValue(currentRank);
        dest.writeValue(nextMonthRank);
        dest.writeValue(nextMonthRankTransition);
        dest.writeValue(targetRank);
        dest.writeValue(targetRankTransition);
        dest.writeInt(gaugePoints);
        dest.writeInt(gaugePurchases);
        dest.writeInt(thresholdPointsForTargetRank);
        dest.writeInt(remainingPointsForTargetRank);
        // Each flag is written as 1 or 0 to match the != 0 reads in the Parcel constructor.
        dest.writeInt(pointsTargetCleared ? 1 : 0);
        dest.writeInt(thresholdPurchasesForTargetRank);
        dest.writeInt(remainingPurchasesForTargetRank);
        dest.writeInt(purchaseTargetCleared ? 1 : 0);
        dest.writeInt(hasCard ? 1 : 0);
        dest.writeInt(requireCardForTargetRank ? 1 : 0);
        dest.writeInt(cardTargetCleared ? 1 : 0);
        dest.writeInt(allTargetsCleared ? 1 : 0);
        // Written last, matching the final read in the Parcel constructor.
        dest.writeInt(monthsInCurrentRank);
    }

    public RankType getCurrentRank() {
        return currentRank;
    }

    public RankType getNextMonthRank() {
        return nextMonthRank;
    }

    public RankTransition getNextMonthRankTransition() {
        return nextMonthRankTransition;
    }

    public RankType getTargetRank() {
        return targetRank;
    }

    public RankTransition getTargetRankTransition() {
        return targetRankTransition;
    }

    public int getGaugePoints() {
        return gaugePoints;
    }

    public int getGaugePurchases() {
        return gaugePurchases;
    }

    public int getThresholdPointsForTargetRank() {
        return thresholdPointsForTargetRank;
    }

    public int getRemainingPointsForTargetRank() {
        return remainingPointsForTargetRank;
    }

    public boolean isPointsTargetCleared() {
        return pointsTargetCleared;
    }

    public int getThresholdPurchasesForTargetRank() {
        return thresholdPurchasesForTargetRank;
    }

    public int getRemainingPurchasesForTargetRank() {
        return remainingPurchasesForTargetRank;
    }

    public boolean isPurchaseTargetCleared() {
        return purchaseTargetCleared;
    }

    public boolean hasRakutenCard() {
        return hasCard;
    }

    public boolean isRequireCardForTargetRank() {
        return requireCardForTargetRank;
    }

    public boolean isCardTargetCleared() {
        return cardTargetCleared;
    }

    public boolean isAllTargetsCleared() {
        return allTargetsCleared;
    }

    public int getMonthsInCurrentRank() {
        return monthsInCurrentRank;
    }
}
