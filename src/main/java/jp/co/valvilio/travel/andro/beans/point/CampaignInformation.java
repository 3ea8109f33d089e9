/*
 * Carries a campaign lookup response parsed by Gson: a status and error message, two summed point
 * rates, a summed point amount with unit strings, the list of Campaign results and an optional
 * BranoNex record. Three getters split results into new lists by each campaign's display code. The
 * object can pass between Android components as a Parcelable whose Parcel constructor reads fields
 * in writeToParcel's order.
 */
package jp.co.valvilio.travel.andro.beans.point;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import jp.co.valvilio.travel.andro.util.StringUtils;

public class CampaignInformation implements Parcelable {

    @SerializedName("status")
    private String status;

    @SerializedName("errMSg")
    private String errorMessage;

    @SerializedName("hasVestedRateGroup")
    private Boolean hasVestedRateGroup;

    @SerializedName("sumOfBasePtRate")
    private Float sumOfBasePointRate;

    @SerializedName("sumOfUpPtRate")
    private Float sumOfUpPointRate;

    @SerializedName("sumOfPtAmt")
    private Long sumOfPointAmount;

    @SerializedName("sumOfPtRateUnit")
    private String sumOfPointRateUnit;

    @SerializedName("sumOfPtAmtUnit")
    private String sumOfPointAmountUnit;

    /**
     * May be null when the JSON has no results key, and the type getters guard against that.
     */
    @SerializedName("results")
    private ArrayList<Campaign> results;

    @SerializedName("branoNex")
    private BranoNex branoNex;

    public CampaignInformation() {

    }

    public BranoNex getBranoNex() {
        return branoNex;
    }

    public Boolean getHasVestedRateGroup() {
        return hasVestedRateGroup;
    }

    public Float getSumOfBasePointRate() {
        return sumOfBasePointRate;
    }

    public Long getSumOfPointAmount() {
        return sumOfPointAmount;
    }

    public String getSumOfPointRateUnit() {
        return sumOfPointRateUnit;
    }

    public Float getSumOfUpPointRate() {
        return sumOfUpPointRate;
    }

    /**
     * Returns a fresh list of the results whose display code equals "0" and whose name passes
     * StringUtils.isNotNullOrEmpty, in their original order. For codes ["0", "2", "0"] with named
     * campaigns, it returns the first and third. A null results gives an empty list, never null,
     * and a campaign with a null code is skipped because the comparison starts from the literal.
     */
    public ArrayList<Campaign> getCampaignsType0() {
        ArrayList<Campaign> campaigns = new ArrayList<>();
        if (results != null) {
            for (int i = 0; i < results.size(); i++) {
                Campaign item = results.get(i);
                if ("0".equals(item.getPotentialDisplayTargetUser())
                        && StringUtils.isNotNullOrEmpty(item.getCampaignName())) {
                    campaigns.add(item);
                }
            }
        }
        return campaigns;
    }

    /**
     * Applies the same filter as getCampaignsType0 with code "1". An item can match at most one of
     * the three getters, and codes other than 0, 1 and 2 match none.
     */
    public ArrayList<Campaign> getCampaignsType1() {
        ArrayList<Campaign> campaigns = new ArrayList<>();
        if (results != null) {
            for (int i = 0; i < results.size(); i++) {
                Campaign item = results.get(i);
                if ("1".equals(item.getPotentialDisplayTargetUser())
                        && StringUtils.isNotNullOrEmpty(item.getCampaignName())) {
                    campaigns.add(item);
                }
            }
        }
        return campaigns;
    }

    /**
     * Applies the same filter with code "2".
     */
    public ArrayList<Campaign> getCampaignsType2() {
        ArrayList<Campaign> campaigns = new ArrayList<>();
        if (results != null) {
            for (int i = 0; i < results.size(); i++) {
                Campaign item = results.get(i);
                if ("2".equals(item.getPotentialDisplayTargetUser())
                        && StringUtils.isNotNullOrEmpty(item.getCampaignName())) {
                    campaigns.add(item);
                }
            }
        }
        return campaigns;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Replaces the BranoNex that Gson parsed. The new value is what toString prints and
     * writeToParcel stores.
     */
    public void setBranoNex(BranoNex branoNex) {
        this.branoNex = branoNex;
    }

    @Override
    public String toString() {
        return "CampaignInformation{" +
                "status='" + status + '\'' +
                ", errMsg='" + errorMessage + '\'' +
                ", hasVestedRateGroup='" + hasVestedRateGroup + '\'' +
                ", sumOfBasePointRate=" + sumOfBasePointRate +
                ", sumOfUpPointRate=" + sumOfUpPointRate +
                ", sumOfPointAmount=" + sumOfPointAmount +
                ", sumOfPointRateUnit='" + sumOfPointRateUnit + '\'' +
                ", sumOfPointAmountUnit='" + sumOfPointAmountUnit + '\'' +
                ", campaigns=" + results +
                ", branoNex=" + branoNex +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeString(this.errorMessage);
        // Written with writeValue, so a null flag (the key absent from the JSON) reads back as null.
        dest.writeValue(this.hasVestedRateGroup);
        // The three summed numbers use a presence byte, 0x00 for null or 0x01 followed by the
        // value, so a missing sum survives parceling as null instead of 0.
        if (this.sumOfBasePointRate == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeFloat(this.sumOfBasePointRate);
        }
        if (this.sumOfUpPointRate == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeFloat(this.sumOfUpPointRate);
        }
        if (this.sumOfPointAmount == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeLong(this.sumOfPointAmount);
        }
        dest.writeString(this.sumOfPointRateUnit);
        dest.writeString(this.sumOfPointAmountUnit);
        // writeTypedList writes the size and then each Campaign's own writeToParcel output. A null
        // list is recorded as such, and createTypedArrayList reads it back as null.
        dest.writeTypedList(results);
        // writeParcelable writes the class name before the data, so a null branoNex survives
        // the round trip as null.
        dest.writeParcelable(this.branoNex, flags);
    }

    protected CampaignInformation(Parcel in) {
        this.status = in.readString();
        this.errorMessage = in.readString();

        // readValue returns an Object, hence the cast, and it yields null when null was written.
        this.hasVestedRateGroup = (Boolean) in.readValue(Boolean.class.getClassLoader());

        if (in.readByte() == 0x00) {
            sumOfBasePointRate = null;
        } else {
            sumOfBasePointRate = in.readFloat();
        }
        if (in.readByte() == 0x00) {
            sumOfUpPointRate = null;
        } else {
            sumOfUpPointRate = in.readFloat();
        }
        if (in.readByte() == 0x00) {
            sumOfPointAmount = null;
        } else {
            sumOfPointAmount = in.readLong();
        }
        this.sumOfPointRateUnit = in.readString();
        this.sumOfPointAmountUnit = in.readString();

        // Must come after the two unit strings and before branoNex, matching the write order.
        this.results = in.createTypedArrayList(Campaign.CREATOR);
        // BranoNex's class loader resolves the class name that writeParcelable stored.
        this.branoNex = (BranoNex) in.readParcelable(BranoNex.class.getClassLoader());
    }

    public static final Creator<CampaignInformation> CREATOR = new Creator<CampaignInformation>() {
        @Override
        public CampaignInformation createFromParcel(Parcel in) {
            return new CampaignInformation(in);
        }

        @Override
        public CampaignInformation[] newArray(int size) {
            return new CampaignInformation[size];
        }
    };
}
