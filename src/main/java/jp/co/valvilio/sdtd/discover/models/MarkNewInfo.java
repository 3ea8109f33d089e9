/*
 * Holds an optional start and end instant, which Gson fills from the start and end JSON keys, and
 * decides whether the current time lies inside that window. It crosses Parcels as a Bundle of two
 * Serializable dates under keys that differ from the JSON names. writeToParcel and the private
 * constructor must use the same keys.
 */
package jp.co.valvilio.sdtd.discover.models;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * POJO for defining DiscoverApp's 'Mark as New' period
 *
 */

public class MarkNewInfo implements Parcelable, Serializable {

    @SerializedName("start") private Date start;
    @SerializedName("end") private Date end;

    public Date getEnd() {
        return end;
    }

    public Date getStart() {
        return start;
    }

    public boolean isActive() {

        // Without an end the window never counts as active.
        if (getEnd() == null) {
            return false;
        }

        Date now = new Date();
        // Both bounds are exclusive: a now equal to start or end is inactive, and a start after
        // end is never active.
        if (getStart() != null && now.after(getStart()) && now.before(getEnd())) {
            return true;
        } else if (getStart() == null && now.before(getEnd())) {
            return true;
        } else {
            return false;
        }
    }

    /** {@inheritDoc} */
    @Override
    public int describeContents() {
        return 0;
    }

    /** {@inheritDoc} */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        Bundle bundle = new Bundle();

        // Null dates are stored as null and read back as null.
        bundle.putSerializable("startDate", start);
        bundle.putSerializable("endDate", end);

        dest.writeBundle(bundle);
    }

    public static final Parcelable.Creator<MarkNewInfo> CREATOR =
            new Creator<MarkNewInfo>() {
                @Override
                public MarkNewInfo createFromParcel(final Parcel source) {
                    return new MarkNewInfo(source);
                }

                @Override
                public MarkNewInfo[] newArray(final int size) {
                    return new MarkNewInfo[size];
                }
            };

    private MarkNewInfo(final Parcel source) {
        Bundle bundle = source.readBundle(MarkNewInfo.class.getClassLoader());

        // The keys must match those written in writeToParcel, or the dates come back null.
        start = (Date) bundle.getSerializable("startDate");
        end = (Date) bundle.getSerializable("endDate");
    }
}
