/*
 * Holds minimum and maximum prices with and without tax, filled from one of two JSON key layouts
 * or from a Parcel.
 */
package jp.co.valvilio.travel.andro.beans.hotel;

import android.os.Parcel;
import android.os.Parcelable;

import jp.co.valvilio.travel.andro.util.JSONUtil;

import org.json.JSONObject;

/**
 * 価格セットクラス
 */
public class Price implements Parcelable {

	/** 最小(税込) */
	public long min;

	/** 最小(税抜) */
	public long minTaxExclusive;

	/** 最大(税込) */
	public long max;

	/** 最大(税抜) */
	public long maxTaxExclusive;

	public Price(long min, long minTaxExclusive, long max, long maxTaxExclusive) {
		super();
		this.min = min;
		this.minTaxExclusive = minTaxExclusive;
		this.max = max;
		this.maxTaxExclusive = maxTaxExclusive;
	}

	public Price(JSONObject json) {
		// The presence of "min" selects the min/max layout; otherwise "minPrice" selects the
		// minPrice/maxPrice layout. If neither key exists, all four values stay 0. Values come
		// through JSONUtil.getIntSafe as ints and widen to long.
		if (json.has("min")) {
			this.min = JSONUtil.getIntSafe(json, "min");
			this.minTaxExclusive = JSONUtil.getIntSafe(json, "minWithoutTax");
			this.max = JSONUtil.getIntSafe(json, "max");
			this.maxTaxExclusive = JSONUtil.getIntSafe(json, "maxWithoutTax");
		} else if (json.has("minPrice")) {
			this.min = JSONUtil.getIntSafe(json, "minPrice");
			this.max = JSONUtil.getIntSafe(json, "maxPrice");
			this.minTaxExclusive = JSONUtil
					.getIntSafe(json, "minPriceWithoutTax");
			this.maxTaxExclusive = JSONUtil
					.getIntSafe(json, "maxPriceWithoutTax");
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		return "Price [ min=" + min + ", minTaxExclusive=" + minTaxExclusive
				+ ", max=" + max + ", maxTaxExclusive=" + maxTaxExclusive + "]";
	}

	@Override
	public void writeToParcel(Parcel p, int flags) {
		// Parcel order is min, max, minTaxExclusive, maxTaxExclusive, not the constructor's
		// argument order; the private Parcel constructor reads the same sequence.
		p.writeLong(min);
		p.writeLong(max);
		p.writeLong(minTaxExclusive);
		p.writeLong(maxTaxExclusive);
	}

	public static final Parcelable.Creator<Price> CREATOR = new Parcelable.Creator<Price>() {
		public Price createFromParcel(Parcel in) {
			return new Price(in);
		}

		public Price[] newArray(int size) {
			return new Price[size];
		}
	};

	private Price(Parcel p) {
		min = p.readLong();
		max = p.readLong();
		minTaxExclusive = p.readLong();
		maxTaxExclusive = p.readLong();
	}
}
