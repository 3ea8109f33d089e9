/*
 * Holds campaign data for one hotel, plan and room code, read by Gson from short keys and passed
 * between components as a Parcelable. The three boxed values can be absent, so each is written
 * with a presence byte. writeToParcel and the Parcel constructor must keep the same field order:
 * sbpr, supr, pta, hotelNo, planId, roomCode, isBp.
 */
package jp.co.valvilio.travel.andro.beans.hotel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CampaignInfo implements Parcelable {

    public CampaignInfo() {
    }

    @SerializedName("sbpr")
    private Float sbpr;

    @SerializedName("supr")
    private Float supr;

    @SerializedName("pta")
    private Long pta;

    /** ホテルNo */
    @SerializedName("hn")
    public long hotelNo;
    /** プランID */
    @SerializedName("pi")
    public long planId;
    /** ルームコード */
    @SerializedName("rc")
    public String roomCode;
    @SerializedName("isbp")
    public boolean isBp;

    public Long getPta() {
        return pta;
    }

    public Float getSbpr() {
        return sbpr;
    }

    public Float getSupr() {
        return supr;
    }

    public boolean isBp() {
        return isBp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A 0 byte stands for null and nothing follows it; a 1 byte is followed by the value. A
        // null sbpr therefore takes one byte, and a set one takes a byte plus a float.
        if (sbpr == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(sbpr);
        }
        if (supr == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(supr);
        }
        if (pta == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(pta);
        }
        dest.writeLong(this.hotelNo);
        dest.writeLong(this.planId);
        dest.writeString(this.roomCode);
        // The boolean travels as a byte, 1 for true and 0 for false; the constructor treats any
        // non-zero byte as true.
        dest.writeByte((byte) (this.isBp ? 1 : 0));
    }

    protected CampaignInfo(Parcel in) {
        if (in.readByte() == 0) {
            sbpr = null;
        } else {
            sbpr = in.readFloat();
        }
        if (in.readByte() == 0) {
            supr = null;
        } else {
            supr = in.readFloat();
        }
        if (in.readByte() == 0) {
            pta = null;
        } else {
            pta = in.readLong();
        }
        this.hotelNo = in.readLong();
        this.planId = in.readLong();
        this.roomCode = in.readString();
        this.isBp = in.readByte() != 0;
    }

    public static final Creator<CampaignInfo> CREATOR = new Creator<CampaignInfo>() {
        @Override
        public CampaignInfo createFromParcel(Parcel source) {
            return new CampaignInfo(source);
        }

        @Override
        public CampaignInfo[] newArray(int size) {
            return new CampaignInfo[size];
        }
    };
}
