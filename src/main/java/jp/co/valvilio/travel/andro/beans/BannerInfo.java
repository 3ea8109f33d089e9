/*
 * Immutable banner record that Gson maps from the keys img, href and open, and that can also be
 * passed as a Parcelable.
 */
package jp.co.valvilio.travel.andro.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * バナー情報
 * 
 */
public class BannerInfo implements Parcelable {
	@SerializedName("img")
	private final String image;

	@SerializedName("href")
	private final String link;
	
	@SerializedName("open")
	private final String openType;

	public BannerInfo(final String image, final String link, String openType) {
		this.image = image;
		this.link = link;
		this.openType = openType;
	}

	/**
	 * @return the link
	 */
	public String getLink() {
		return link;
	}

	/**
	 * @return the image
	 */
	public String getImage() {
		return image;
	}
	
	/**
	 * @return the openType
	 */
	public String getOpenType() {
		return openType;
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes image, link and openType in this order; the Parcel constructor reads them back in
		// the same order, so the two must change together.
		dest.writeString(this.image);
		dest.writeString(this.link);
		dest.writeString(this.openType);
	}
	
    public static final Parcelable.Creator<BannerInfo> CREATOR = new Parcelable.Creator<BannerInfo>() {
        /**
         * {@inheritDoc}
         */
        @Override
        public BannerInfo createFromParcel(final Parcel source) {
            return new BannerInfo(source);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public BannerInfo[] newArray(final int size) {
            return new BannerInfo[size];
        }
    };
    
    /**
     * All three fields are Strings, so a changed order would not fail; it would silently swap
     * values between fields.
     */
    protected BannerInfo(final Parcel source) {
        this.image = source.readString();
        this.link = source.readString();
        this.openType = source.readString();
    }
}
