/*
 * Campaign record with an id, a name, image and link URLs and an optional date range. It can be
 * used as an ImageLink and passed between components as a Parcelable.
 */
package jp.co.valvilio.travel.andro.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import jp.co.valvilio.api.travel.model.ImageLink;

public class CampaignInfo implements Parcelable, ImageLink {
	public String id;
	public String imageUrl;
	public String linkUrl;
	public String name;
	/**
	 * The public constructor does not set the dates, so they stay null until assigned.
	 */
	public Date startDate;
	public Date endDate;
	
	public CampaignInfo(final String id, final String name, final String imageUrl, final String linkUrl) {
		this.id = id;
		this.name = name;
		this.imageUrl = imageUrl;
		this.linkUrl = linkUrl;
	}
	
	/**
	 * The image path exposed through ImageLink is the campaign's imageUrl.
	 */
	@Override
	public String getPath() {
		return this.imageUrl;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
        // The strings go first in the order id, imageUrl, linkUrl, name, then the two dates as
        // Serializable; the private Parcel constructor reads them in this same order.
        dest.writeString(this.id);
        dest.writeString(this.imageUrl);
        dest.writeString(this.linkUrl);
        dest.writeString(this.name);
        
        dest.writeSerializable(this.startDate);
        dest.writeSerializable(this.endDate);
	}
	
	public static final Parcelable.Creator<CampaignInfo> CREATOR = new Parcelable.Creator<CampaignInfo>() {
        @Override
        public CampaignInfo createFromParcel(Parcel source) {
            return new CampaignInfo(source);
        }

        @Override
        public CampaignInfo[] newArray(int size) {
            return new CampaignInfo[size];
        }
    };
    
    
    private CampaignInfo(final Parcel source) {
        this.id = source.readString();
        this.imageUrl = source.readString();
        this.linkUrl = source.readString();
        this.name = source.readString();

        this.startDate = (Date)source.readSerializable();
        this.endDate = (Date)source.readSerializable();
    }

	
}
