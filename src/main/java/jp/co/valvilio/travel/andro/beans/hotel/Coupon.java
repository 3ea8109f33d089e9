/*
 * Holds the coupon result for one hotel, plan and room code: the prices, the tax handling, the
 * list of CouponDetail entries and two status values kept on the client. Gson fills the annotated
 * fields, and the membership discount and campaign info are attached later through their setters.
 * getEarliestEndCalendar scans the coupons for the soonest end time among those not sold out.
 * writeToParcel and the Parcel constructor move every field, both statuses included, in one shared
 * order.
 */
package jp.co.valvilio.travel.andro.beans.hotel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Calendar;

import jp.co.valvilio.travel.andro.util.CalendarUtil;

/**
 * クーポン一覧 結果.
 */
public class Coupon implements Parcelable {

    /** ステータス */
    public enum STATUS {
        /**
         * Statuses are parceled by ordinal, so the writer and the reader must share this constant
         * order.
         */
        NOT_STARTED,
        RUNNING,
        DOWNLOAD_COMPLETED,
        ERROR,
        APPLY_SUCCEED,
        APPLY_FAILED,
    }

    /** ホテルNo */
    @SerializedName("hn")
    public long hotelNo;

    /** プランID */
    @SerializedName("pi")
    public long planId;

    /** ルームコード */
    @SerializedName("rc")
    public String roomCode;

    @SerializedName("tdp")
    private String taxDetailPrice;

    @SerializedName("prp")
    private long planPrice;

    @SerializedName("pr")
    private long price;

    @SerializedName("dp")
    private long discountPrice;

    @SerializedName("prpt")
    private long planPriceTotal;

    /** 税の扱い */
    @SerializedName("taxType")
    private String taxType = "exclusive";

    /** クーポンリスト */
    @SerializedName("coupons")
    private ArrayList<CouponDetail> coupons;

    /** ステータス */
    public STATUS downloadStatus = STATUS.NOT_STARTED;

    /** 選択された価格タイプ */
    @SerializedName("selectedPriceType")
    private int selectedPriceType;

    /** メンバーシップ割引適用後の金額 */
    @SerializedName("membershipDiscountedPrice")
    private long membershipDiscountedPrice = -1;

    /**
     * Set through setMembershipDiscount and carried across a Parcel with writeParcelable.
     */
    private MembershipDiscount membershipDiscount;

    /**
     * Starts at -1 and keeps that value when the "ptad" key is absent, because Gson calls the
     * public no-argument constructor, which runs the field initializers; taxType and
     * membershipDiscountedPrice keep their defaults the same way.
     */
    @SerializedName("ptad")
    private int priceTypeAd = -1;

    /** キャンペーン情報 */
    private CampaignInfo campaignInfo;

    /** 適用ステータス */
    public STATUS applyStatus = STATUS.APPLY_SUCCEED;

    public Coupon() {
    }

    public CampaignInfo getCampaignInfo() {
        return campaignInfo;
    }

    public ArrayList<CouponDetail> getCoupons() {
        return coupons;
    }

    public MembershipDiscount getMembershipDiscount() {
        return membershipDiscount;
    }

    public long getMembershipDiscountedPrice() {
        return membershipDiscountedPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getPrice() {
        return price;
    }

    public long getPlanPrice() {
        return planPrice;
    }

    public long getPlanPriceTotal() {
        return planPriceTotal;
    }

    public int getPriceTypeAd() {
        return priceTypeAd;
    }

    /** 売り切れでないクーポンのうち、最も早い有効期限を返す */
    public Calendar getEarliestEndCalendar() {
        Calendar c = null;

        // coupons must be non-null here. The first unsold coupon seeds c, and each later unsold
        // one replaces it only when its end time is earlier. If every coupon is sold out or the
        // list is empty, the result is null.
        for (CouponDetail couponDetail : coupons) {
            if (couponDetail.isSoldOut()) {
                continue;
            }
            if (c != null) {
                Calendar couponEndCalendar = CalendarUtil.parseDateWithPattern(
                        couponDetail.getCouponEndDate(), "yyyy-MM-dd HH:mm:ss");
                // A coupon ending at the same instant as c does not replace it, since after is
                // false for equal times.
                if (c.after(couponEndCalendar)) {
                    c = couponEndCalendar;
                }
            } else {
                c = CalendarUtil.parseDateWithPattern(couponDetail.getCouponEndDate(), "yyyy-MM-dd HH:mm:ss");
            }
        }
        return c;
    }

    public int getSelectedPriceType() {
        return selectedPriceType;
    }

    public String getTaxType() {
        return taxType;
    }

    public String getTaxDetailPrice() {
        return taxDetailPrice;
    }

    public long getDiscountPrice() {
        return discountPrice;
    }

    public void setCampaignInfo(CampaignInfo campaignInfo) {
        this.campaignInfo = campaignInfo;
    }

    public void setMembershipDiscount(MembershipDiscount membershipDiscount) {
        this.membershipDiscount = membershipDiscount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.hotelNo);
        dest.writeLong(this.planId);
        dest.writeString(this.roomCode);
        dest.writeString(this.taxDetailPrice);
        dest.writeLong(this.planPrice);
        dest.writeLong(this.price);
        dest.writeLong(this.discountPrice);
        dest.writeLong(this.planPriceTotal);
        dest.writeString(this.taxType);
        dest.writeTypedList(this.coupons);
        // Each status is written as its ordinal, or -1 for null; the constructor maps -1 back to
        // null and any other value through STATUS.values().
        dest.writeInt(this.downloadStatus == null ? -1 : this.downloadStatus.ordinal());
        dest.writeInt(this.applyStatus != null ? this.applyStatus.ordinal() : -1);
        dest.writeInt(this.selectedPriceType);
        dest.writeLong(this.membershipDiscountedPrice);
        // Nested Parcelables may be null; readParcelable in the constructor returns null for them
        // and otherwise uses each class's loader to rebuild the object.
        dest.writeParcelable(this.membershipDiscount, flags);
        dest.writeInt(this.priceTypeAd);
        dest.writeParcelable(this.campaignInfo, flags);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a mismatch shifts every
     * later value.
     */
    protected Coupon(Parcel in) {
        this.hotelNo = in.readLong();
        this.planId = in.readLong();
        this.roomCode = in.readString();
        this.taxDetailPrice = in.readString();
        this.planPrice = in.readLong();
        this.price = in.readLong();
        this.discountPrice = in.readLong();
        this.planPriceTotal = in.readLong();
        this.taxType = in.readString();
        this.coupons = in.createTypedArrayList(CouponDetail.CREATOR);
        int tmpDownloadStatus = in.readInt();
        this.downloadStatus = tmpDownloadStatus == -1 ? null : STATUS.values()[tmpDownloadStatus];
        int tmpApplyStatus = in.readInt();
        this.applyStatus = tmpApplyStatus == -1 ? null : STATUS.values()[tmpApplyStatus];
        this.selectedPriceType = in.readInt();
        this.membershipDiscountedPrice = in.readLong();
        this.membershipDiscount = in.readParcelable(MembershipDiscount.class.getClassLoader());
        this.priceTypeAd = in.readInt();
        this.campaignInfo = in.readParcelable(CampaignInfo.class.getClassLoader());
    }

    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel source) {
            return new Coupon(source);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };
}
