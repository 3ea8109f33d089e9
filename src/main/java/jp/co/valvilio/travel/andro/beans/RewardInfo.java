/*
 * One reward entry with a numeric code, an integer flag, a title and content text, mapped from
 * JSON by Gson via @SerializedName and passed between components as a Parcelable, as in
 * MemberRankBenefits' reward list.
 */
package jp.co.valvilio.travel.andro.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RewardInfo implements Parcelable {

    @SerializedName("rewardCode")
    private int rewardCode;

    /**
     * The JSON key differs from the field name, so renaming the field keeps the mapping, but
     * changing the annotation breaks it.
     */
    @SerializedName("rakutenRewardFlg")
    private int rakutenRewardFlag;

    @SerializedName("rewardTitle")
    private String rewardTitle;

    @SerializedName("rewardContent")
    private String rewardContent;

    /**
     * Reads code, flag, title and content in writeToParcel's order; this is the only constructor,
     * so instances come from a Parcel or from Gson.
     */
    protected RewardInfo(Parcel in) {
        this.rewardCode = in.readInt();
        this.rakutenRewardFlag = in.readInt();
        this.rewardTitle = in.readString();
        this.rewardContent = in.readString();
    }

    public static final Creator<RewardInfo> CREATOR = new Creator<RewardInfo>() {
        @Override
        public RewardInfo createFromParcel(Parcel in) {
            return new RewardInfo(in);
        }

        @Override
        public RewardInfo[] newArray(int size) {
            return new RewardInfo[size];
        }
    };

    public int getRakutenRewardFlag() {
        return rakutenRewardFlag;
    }

    public int getRewardCode() {
        return rewardCode;
    }

    public String getRewardContent() {
        return rewardContent;
    }

    public String getRewardTitle() {
        return rewardTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.rewardCode);
        dest.writeInt(this.rakutenRewardFlag);
        dest.writeString(this.rewardTitle);
        dest.writeString(this.rewardContent);
    }
}
