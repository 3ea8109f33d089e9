/*
 * Holds one coupon offered on a plan: its code, name, category, end date, discount values, sort
 * position, sold-out and applicable flags, and display strings. Gson reads it from short keys,
 * several of which also accept a longer alternate name. As a Parcelable, its writeToParcel and
 * Parcel constructor move all nineteen fields in one shared order.
 */
package jp.co.valvilio.travel.andro.beans.hotel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CouponDetail implements Parcelable {

    /** クーポン割引後の金額 */
    @SerializedName(value = "dp", alternate = {"discountedPrice"})
    private long discountedPrice;

    /**
     * Separate from discountedPrice: "dp" and "discountedPrice" both fill that field, while only
     * "discountPrice" fills this one.
     */
    @SerializedName("discountPrice")
    private long discountPrice;

    @SerializedName("df")
    private long discountFrom;

    @SerializedName("dt")
    private long discountTo;

    /** クーポンコード */
    @SerializedName(value = "cc", alternate = {"couponCode"})
    private String couponCode;

    /** グルーピング用 */
    @SerializedName("gk")
    private String groupKey;

    @SerializedName("ac")
    private boolean applicable;

    /** 有効期限 */
    @SerializedName(value = "ed", alternate = {"couponEndDate"})
    private String couponEndDate;

    /** クーポン名称 */
    @SerializedName(value = "dc", alternate = {"name", "couponName"})
    private String couponName;

    /** クーポン種類 */
    @SerializedName("ct")
    private String couponType;

    /** 売り切れ */
    @SerializedName("so")
    private boolean soldOut;

    /** ソートグループ */
    @SerializedName("sg")
    private int sortGroup;

    /** ソート順 */
    @SerializedName("sc")
    private int sortCount;

    @SerializedName("da")
    private long discountAmount;

    @SerializedName("bh")
    private int bonusHours;

    /**
     * Boxed so that an absent "mr" key stays null rather than 0; the parcel marks this with a
     * presence byte.
     */
    @SerializedName("mr")
    private Integer maxRate;

    /**
     * Read from the "amount" key as text, separate from the numeric discountAmount.
     */
    @SerializedName("amount")
    private String amountLabel;

    /** クーポンカテゴリ */
    @SerializedName("cco")
    private String couponCategory;

    /** 通知メッセージ文字列 */
    @SerializedName("notificationText")
    private String notificationText;

    /**
     * Must read in the same order writeToParcel writes; booleans come back from single bytes, and
     * any non-zero byte means true.
     */
    protected CouponDetail(Parcel in) {
        this.discountedPrice = in.readLong();
        this.discountPrice = in.readLong();
        this.discountFrom = in.readLong();
        this.discountTo = in.readLong();
        this.couponCode = in.readString();
        this.groupKey = in.readString();
        this.applicable = in.readByte() != 0;
        this.couponEndDate = in.readString();
        this.couponName = in.readString();
        this.couponType = in.readString();
        this.soldOut = in.readByte() != 0;
        this.sortGroup = in.readInt();
        this.sortCount = in.readInt();
        this.discountAmount = in.readLong();
        this.bonusHours = in.readInt();
        // A 0 byte means maxRate was null and no int follows.
        if (in.readByte() == 0) {
            maxRate = null;
        } else {
            maxRate = in.readInt();
        }
        this.amountLabel = in.readString();
        this.couponCategory = in.readString();
        this.notificationText = in.readString();
    }

    public static final Creator<CouponDetail> CREATOR = new Creator<CouponDetail>() {
        @Override
        public CouponDetail createFromParcel(Parcel source) {
            return new CouponDetail(source);
        }

        @Override
        public CouponDetail[] newArray(int size) {
            return new CouponDetail[size];
        }
    };

    public String getAmountLabel() {
        return amountLabel;
    }

    public int getBonusHours() {
        return bonusHours;
    }

    public String getCouponCode() {
        return couponCode;
    }

    /**
     * Returned as the raw string; Coupon.getEarliestEndCalendar parses it with the pattern
     * yyyy-MM-dd HH:mm:ss.
     */
    public String getCouponEndDate() {
        return couponEndDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getMaxRate() {
        return maxRate;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponCategory() {
        return couponCategory;
    }

    public long getDiscountFrom() {
        return discountFrom;
    }

    public long getDiscountPrice() {
        return discountPrice;
    }

    public long getDiscountAmount() {
        return discountAmount;
    }

    public long getDiscountedPrice() {
        return discountedPrice;
    }

    public String getNotificationText() {
        return notificationText;
    }

    public int getSortGroup() {
        return sortGroup;
    }

    public int getSortCount() {
        return sortCount;
    }

    /**
     * Sold-out coupons are skipped when Coupon.getEarliestEndCalendar looks for the soonest end.
     */
    public boolean isSoldOut() {
        return soldOut;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.discountedPrice);
        dest.writeLong(this.discountPrice);
        dest.writeLong(this.discountFrom);
        dest.writeLong(this.discountTo);
        dest.writeString(this.couponCode);
        dest.writeString(this.groupKey);
        // Booleans are stored as one byte each, 1 for true and 0 for false.
        dest.writeByte((byte) (this.applicable ? 1 : 0));
        dest.writeString(this.couponEndDate);
        dest.writeString(this.couponName);
        dest.writeString(this.couponType);
        dest.writeByte((byte) (this.soldOut ? 1 : 0));
        dest.writeInt(this.sortGroup);
        dest.writeInt(this.sortCount);
        dest.writeLong(this.discountAmount);
        dest.writeInt(this.bonusHours);
        // Writes a presence byte before the int, mirroring the read in the constructor.
        if (maxRate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(maxRate);
        }
        dest.writeString(this.amountLabel);
        dest.writeString(this.couponCategory);
        dest.writeString(this.notificationText);
    }
}
