/*
 * Groups, for one member rank, whether it is available, its reward entries and its benefit texts,
 * and carries them between Android components as a Parcelable; the rewards travel as a typed list
 * rebuilt through RewardInfo.CREATOR, and the benefits as a string list.
 */
package jp.co.valvilio.travel.andro.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 *  This contains information pertaining to the benefits and rewards for a member rank.
 */
public class MemberRankBenefits implements Parcelable {

    private int rank;
    private boolean available;
    private List<RewardInfo> rewards;
    private List<String> benefits;

    public MemberRankBenefits() {
        // -1 marks a rank that has not been set; the two lists start empty, so the getters return
        // null only if a setter was given null.
        rank = -1;
        rewards = new ArrayList<>();
        benefits = new ArrayList<>();
    }

    public int getRank() {
        return rank;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<String> getBenefits() {
        return benefits;
    }

    public List<RewardInfo> getRewards() {
        return rewards;
    }

    public boolean isAvailable() {
        return available;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setBenefits(List<String> benefits) {
        this.benefits = benefits;
    }

    public void setRewards(List<RewardInfo> rewards) {
        this.rewards = rewards;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.rank);
        dest.writeByte((byte) (this.available ? 1 : 0));
        // The Parcel constructor reads these four values in exactly this order; a list set to null
        // is written as null and comes back as null.
        dest.writeTypedList(rewards);
        dest.writeStringList(this.benefits);
    }

    protected MemberRankBenefits(Parcel in) {
        this.rank = in.readInt();
        this.available = in.readByte() != 0;
        this.rewards = in.createTypedArrayList(RewardInfo.CREATOR);
        this.benefits = in.createStringArrayList();
    }

    public static final Parcelable.Creator<MemberRankBenefits> CREATOR = new Parcelable.Creator<MemberRankBenefits>() {
        public MemberRankBenefits createFromParcel(Parcel source) {
            return new MemberRankBenefits(source);
        }

        public MemberRankBenefits[] newArray(int size) {
            return new MemberRankBenefits[size];
        }
    };
}
