/*
 * Describes one campaign parsed by Gson: its name, a point rate or amount with their unit strings,
 * entry and application flags, a link, an id, a point cap and nested child campaigns of the same
 * type. CampaignInformation groups campaigns by the code stored in potentialDisplayTargetUser. For
 * parceling, every nullable number is preceded by a presence byte, the tri-state isPtAdd is packed
 * into one byte, and the child list goes through a Bundle, so the Parcel constructor must mirror
 * writeToParcel step by step.
 */
package jp.co.valvilio.travel.andro.beans.point;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Campaign implements Parcelable {

    @SerializedName("campaignName")
    private String campaignName;

    @SerializedName("ptRate")
    private Float pointRate;

    @SerializedName("ptAmt")
    private Long pointAmount;

    @SerializedName("entryFlg")
    private String entryFlag;

    @SerializedName("campaignLink")
    private String campaignLink;

    /**
     * Filled from the JSON key ptKbn. CampaignInformation compares it with the strings "0", "1"
     * and "2" to sort campaigns into groups.
     */
    @SerializedName("ptKbn")
    private String potentialDisplayTargetUser;

    /**
     * Boxed so that a missing key stays null, which writeToParcel keeps distinct from false.
     */
    @SerializedName("isPtAdd")
    private Boolean isPtAdd;

    @SerializedName("poLimitAmt")
    private Long pointLimitAmount;

    @SerializedName("fCmpApplication")
    private String campaignApplicationStatus;

    @SerializedName("idCmp")
    private Long campaignId;

    @SerializedName("ptRateUnit")
    private String pointRateUnit;

    @SerializedName("ptAmtUnit")
    private String pointAmountUnit;

    /**
     * Each child is a full Campaign that may hold its own childCamps, so the list forms a tree
     * that parceling and toString walk recursively.
     */
    @SerializedName("childCamps")
    private List<Campaign> childCamps;


    public Campaign() {

    }

    public String getCampaignLink() {
        return campaignLink;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public List<Campaign> getChildCamps() {
        return childCamps;
    }

    public String getEntryFlag() {
        return entryFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Long getPointAmount() {
        return pointAmount;
    }

    public Float getPointRate() {
        return pointRate;
    }

    public Boolean isPtAdd() {
        return isPtAdd;
    }

    public String getPotentialDisplayTargetUser() {
        return potentialDisplayTargetUser;
    }

    public String getPointRateUnit() {
        return pointRateUnit;
    }

    public String getPointAmountUnit() {
        return pointAmountUnit;
    }

    @Override
    public String toString() {
        // Child campaigns are printed through their own toString, so a deep tree yields a long
        // nested string.
        return "Campaign{" +
                "campaignName='" + campaignName + '\'' +
                ", pointRate=" + pointRate +
                ", pointAmount=" + pointAmount +
                ", entryFlag='" + entryFlag + '\'' +
                ", campaignLink='" + campaignLink + '\'' +
                ", potentialDisplayTargetUser='" + potentialDisplayTargetUser + '\'' +
                ", isPtAdd=" + isPtAdd +
                ", pointLimitAmount=" + pointLimitAmount +
                ", campaignApplicationStatus='" + campaignApplicationStatus + '\'' +
                ", campaignID=" + campaignId +
                ", pointRateUnit='" + pointRateUnit + '\'' +
                ", pointAmountUnit='" + pointAmountUnit + '\'' +
                ", childCamps='" + childCamps + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.campaignName);
        // A presence byte comes first: 0x00 means null and no value follows, while 0x01 means the
        // float follows. The same scheme guards pointAmount, pointLimitAmount and campaignId.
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
        dest.writeString(this.entryFlag);
        dest.writeString(this.campaignLink);
        dest.writeString(this.potentialDisplayTargetUser);
        // Packs three states into one byte: null becomes 0x00, true 0x01 and false 0x02. For
        // example, a missing isPtAdd writes 0x00 and reads back as null.
        dest.writeByte((byte) (isPtAdd == null ? 0x00 : isPtAdd ? 0x01 : 0x02));
        if (this.pointLimitAmount == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeLong(this.pointLimitAmount);
        }
        dest.writeString(this.campaignApplicationStatus);
        if (this.campaignId == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeLong(this.campaignId);
        }
        dest.writeString(this.pointRateUnit);
        dest.writeString(this.pointAmountUnit);

        Bundle bundle = new Bundle();
        // The cast needs childCamps to be an ArrayList or null, and Gson fills a List field with
        // an ArrayList. Wrapping the list in a Bundle under the key childCamps lets each child be
        // written by its own writeToParcel.
        bundle.putParcelableArrayList("childCamps", (ArrayList<? extends Parcelable>) this.childCamps);
        dest.writeBundle(bundle);
    }

    protected Campaign(Parcel in) {
        this.campaignName = in.readString();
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
        this.entryFlag = in.readString();
        this.campaignLink = in.readString();
        this.potentialDisplayTargetUser = in.readString();
        byte tmpIsPtAdd = in.readByte();
        // Any byte other than 0x00 or 0x01 yields false, which matches the 0x02 written for false.
        isPtAdd = tmpIsPtAdd == 0x00 ? null : tmpIsPtAdd == 0x01;
        if (in.readByte() == 0x00) {
            pointLimitAmount = null;
        } else {
            pointLimitAmount = in.readLong();
        }
        this.campaignApplicationStatus = in.readString();
        if (in.readByte() == 0x00) {
            campaignId = null;
        } else {
            campaignId = in.readLong();
        }
        this.pointRateUnit = in.readString();
        this.pointAmountUnit = in.readString();

        // Campaign's class loader is passed so the Bundle can rebuild the nested Campaign objects
        // when the list is read.
        Bundle readBundle = in.readBundle(getClass().getClassLoader());
        this.childCamps = readBundle.getParcelableArrayList("childCamps");
    }

    public static final Parcelable.Creator<Campaign> CREATOR = new Parcelable.Creator<Campaign>() {
        @Override
        public Campaign createFromParcel(Parcel source) {
            return new Campaign(source);
        }

        @Override
        public Campaign[] newArray(int size) {
            return new Campaign[size];
        }
    };
}
