/*
 * Holds one point entry parsed by Gson: a name, a point rate or amount with unit strings, a grant
 * timing string, a link and a tri-state isPtAdd flag. Parceling guards each nullable number with a
 * presence byte and packs isPtAdd into one byte, and the Parcel constructor reads fields in the
 * same order writeToParcel writes them.
 */
package jp.co.valvilio.travel.andro.beans.point;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PointInfo implements Parcelable {
    @SerializedName("name")
    private String name;

    /**
     * Boxed number fields stay null when their key is missing from the JSON.
     */
    @SerializedName("pointRate")
    private Float pointRate;

    @SerializedName("pointAmount")
    private Long pointAmount;

    @SerializedName("grantPointTiming")
    private String grantPointTiming;

    @SerializedName("link")
    private String link;

    @SerializedName("isPtAdd")
    private Boolean isPtAdd;

    @SerializedName("ptRateUnit")
    private String pointRateUnit;

    @SerializedName("ptAmtUnit")
    private String pointAmountUnit;

    public PointInfo() {
    }

    public String getGrantPointTiming() {
        return grantPointTiming;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public Long getPointAmount() {
        return pointAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Float getPointRate() {
        return pointRate;
    }

    public Boolean isPtAdd() {
        return isPtAdd;
    }

    public String getPointAmountUnit() {
        return pointAmountUnit;
    }

    public String getPointRateUnit() {
        return pointRateUnit;
    }

    @Override
    public String toString() {
        // Prints only the first five fields, leaving out the flag and the unit strings.
        return "PointInfo{" +
                "name='" + name + '\'' +
                ", pointRate=" + pointRate +
                ", pointAmount=" + pointAmount +
                ", grantPointTiming='" + grantPointTiming + '\'' +
                ", link='" + link + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // 0x00 alone marks a null rate, while 0x01 is followed by the float. pointAmount below
        // uses the same scheme with a long.
        if (this.pointRate == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeFloat(this.pointRate);
        }
        if (this.pointAmount == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeLong(this.pointAmount);
        }
        dest.writeString(this.grantPointTiming);
        dest.writeString(this.link);

        // Writes null, true and false as 0x00, 0x01 and 0x02. On reading, 0x00 gives null and only
        // 0x01 gives true, so 0x02 comes back as false.
        dest.writeByte((byte) (isPtAdd == null ? 0x00 : isPtAdd ? 0x01 : 0x02));
        dest.writeString(this.pointRateUnit);
        dest.writeString(this.pointAmountUnit);
    }

    /**
     * Reading out of order would misalign every later field, for example by taking the float's
     * bytes as the presence byte for pointAmount.
     */
    protected PointInfo(Parcel in) {
        this.name = in.readString();
        if (in.readByte() == 0x00) {
            pointRate = null;
        } else {
            pointRate = in.readFloat();
        }
        if (in.readByte() == 0x00) {
            pointAmount = null;
        } else {
            pointAmount = in.readLong();
        }
        this.grantPointTiming = in.readString();
        this.link = in.readString();

        byte tmpIsPtAdd = in.readByte();
        isPtAdd = tmpIsPtAdd == 0x00 ? null : tmpIsPtAdd == 0x01;
        this.pointRateUnit = in.readString();
        this.pointAmountUnit = in.readString();
    }

    public static final Creator<PointInfo> CREATOR = new Creator<PointInfo>() {
        @Override
        public PointInfo createFromParcel(Parcel source) {
            return new PointInfo(source);
        }

        @Override
        public PointInfo[] newArray(int size) {
            return new PointInfo[size];
        }
    };
}
