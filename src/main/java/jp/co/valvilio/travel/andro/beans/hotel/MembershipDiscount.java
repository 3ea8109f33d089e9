/*
 * Carries a member discount's points, counts, coupon and status values as a mutable bean, filled
 * through setters and passed between components as a Parcelable. writeToParcel and the protected
 * Parcel constructor move sixteen fields in one fixed order that differs from declaration order,
 * so adding or moving a parcelled field means changing both methods at the same position.
 */
package jp.co.valvilio.travel.andro.beans.hotel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会員割引
 */
public class MembershipDiscount implements Parcelable {

	/**
	 * Stored as a long and parcelled with writeLong/readLong; every other numeric field in this
	 * class is an int.
	 */
	private long timestamp;
	public long getTimestamp() {
		return timestamp;
	}
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	private int basePoints;
	public int getBasePoints() {
		return basePoints;
	}
	public void setBasePoints(int basePoints) {
		this.basePoints = basePoints;
	}

	private int bonusPoints;
	public int getBonusPoints() {
		return bonusPoints;
	}
	public void setBonusPoints(int bonusPoints) {
		this.bonusPoints = bonusPoints;
	}

	private boolean enabled;
	public boolean isEnabled() {
		return enabled;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	private int sortOrder;
	public int getSortOrder() {
		return sortOrder;
	}
	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	private int limitCount;
	public int getLimitCount() {
		return limitCount;
	}
	public void setLimitCount(int limitCount) {
		this.limitCount = limitCount;
	}

	private int usedCount;
	public int getUsedCount() {
		return usedCount;
	}
	public void setUsedCount(int usedCount) {
		this.usedCount = usedCount;
	}

	private int validDays;
	public int getValidDays() {
		return validDays;
	}
	public void setValidDays(int validDays) {
		this.validDays = validDays;
	}

	/**
	 * Setter only in this class, yet the value is still written to and read back from the parcel
	 * as its fifth entry.
	 */
	private String memberCode;
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	private String url;
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}

	private int couponCount;
	public int getCouponCount() {
		return couponCount;
	}
	public void setCouponCount(int couponCount) {
		this.couponCount = couponCount;
	}

	private int rank;
	public int getRank() {
		return rank;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}

	private String couponName;
	public String getCouponName() {
		return couponName;
	}
	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	/**
	 * Setter only here, but parcelled as the last entry, after sortOrder.
	 */
	private int startIndex;
	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	private String statusLabel;
	public String getStatusLabel() {
		return statusLabel;
	}
	public void setStatusLabel(String statusLabel) {
		this.statusLabel = statusLabel;
	}

	private int discountAmount;
	public int getDiscountAmount() {
		return discountAmount;
	}
	public void setDiscountAmount(int discountAmount) {
		this.discountAmount = discountAmount;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order is the wire format: basePoints, bonusPoints, discountAmount, rank,
		// memberCode, limitCount, usedCount, couponCount, couponName, validDays, enabled,
		// statusLabel, timestamp, url, sortOrder, startIndex. A Parcel carries no field names, so
		// if the two sides disagree, later values land in the wrong fields; for example, swapping
		// only the writes of usedCount and couponCount swaps their values on the reading side.
		dest.writeInt(basePoints);
		dest.writeInt(bonusPoints);
		dest.writeInt(discountAmount);
		dest.writeInt(rank);
		dest.writeString(memberCode);
		dest.writeInt(limitCount);
		dest.writeInt(usedCount);
		dest.writeInt(couponCount);
		dest.writeString(couponName);
		dest.writeInt(validDays);
		// enabled travels as one byte, 1 for true and 0 for false.
		dest.writeByte((byte) (enabled ? 1 : 0));
		dest.writeString(statusLabel);
		dest.writeLong(timestamp);
		dest.writeString(url);
		dest.writeInt(sortOrder);
		dest.writeInt(startIndex);
	}

	public static final Parcelable.Creator<MembershipDiscount> CREATOR = new Parcelable.Creator<MembershipDiscount>() {
		public MembershipDiscount createFromParcel(Parcel in) {
			return new MembershipDiscount(in);
		}

		public MembershipDiscount[] newArray(int size) {
			return new MembershipDiscount[size];
		}
	};

	protected MembershipDiscount(Parcel in) {
		this.basePoints = in.readInt();
		this.bonusPoints = in.readInt();
		this.discountAmount = in.readInt();
		this.rank = in.readInt();
		this.memberCode = in.readString();
		this.limitCount = in.readInt();
		this.usedCount = in.readInt();
		this.couponCount = in.readInt();
		this.couponName = in.readString();
		this.validDays = in.readInt();
		// Reads must mirror writeToParcel line for line; readByte() != 0 turns the byte back into
		// a boolean, treating any non-zero value as true.
		this.enabled = in.readByte() != 0;
		this.statusLabel = in.readString();
		this.timestamp = in.readLong();
		this.url = in.readString();
		this.sortOrder = in.readInt();
		this.startIndex = in.readInt();
	}

	/**
	 * No-argument constructor for building an instance and filling it through the setters; every
	 * field starts at 0, false or null.
	 */
	public MembershipDiscount() {
	}

	// Member discount values parsed from a room (Room.parseMembershipDiscount).
	private int discountedTotalCharge;
	/**
	 * The ten fields in this block are not written by writeToParcel, so an instance recreated
	 * through CREATOR holds 0 or null in each of them, whatever was set before parcelling.
	 */
	public void setDiscountedTotalCharge(int discountedTotalCharge) {
		this.discountedTotalCharge = discountedTotalCharge;
	}

	private int discountedTotalChargePerPerson;
	public void setDiscountedTotalChargePerPerson(int discountedTotalChargePerPerson) {
		this.discountedTotalChargePerPerson = discountedTotalChargePerPerson;
	}

	private int membershipDiscountAmount;
	public void setMembershipDiscountAmount(int membershipDiscountAmount) {
		this.membershipDiscountAmount = membershipDiscountAmount;
	}

	private int discountId;
	public void setDiscountId(int discountId) {
		this.discountId = discountId;
	}

	private String discountName;
	public void setDiscountName(String discountName) {
		this.discountName = discountName;
	}

	private int discountMemberRank;
	public void setDiscountMemberRank(int discountMemberRank) {
		this.discountMemberRank = discountMemberRank;
	}

	private int discountMemberTarget;
	public void setDiscountMemberTarget(int discountMemberTarget) {
		this.discountMemberTarget = discountMemberTarget;
	}

	private int membershipId;
	public void setMembershipId(int membershipId) {
		this.membershipId = membershipId;
	}

	private String membershipName;
	public void setMembershipName(String membershipName) {
		this.membershipName = membershipName;
	}

	private int membership;
	public void setMembership(int membership) {
		this.membership = membership;
	}
}
