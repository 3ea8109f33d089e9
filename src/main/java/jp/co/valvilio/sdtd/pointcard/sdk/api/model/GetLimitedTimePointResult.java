/*
 * Value type whose concrete subclass, with its Parcelable code, is generated by AutoParcelGson;
 * instances come from the abstract Builder or from parcels and JSON.
 */
package jp.co.valvilio.sdtd.pointcard.sdk.api.model;

import android.os.Parcelable;

import java.util.List;

import auto.parcelgson.AutoParcelGson;

/**
 * Result of the GetLimitedTimePoint request: each limited-time point grant and their total.
 */
@AutoParcelGson
public abstract class GetLimitedTimePointResult implements Parcelable {

    public abstract List<TermPointInfo> getTermPointInfo();

    /**
     * Held separately from the list; nothing here checks that it equals the sum of the entries'
     * points.
     */
    public abstract int getTermPointTotal();

    public abstract boolean getTruncated();

    public static abstract class Builder {
        public abstract Builder termPointInfo(List<TermPointInfo> termPointInfo);

        public abstract Builder termPointTotal(int termPointTotal);

        public abstract Builder truncated(boolean truncated);

        public abstract GetLimitedTimePointResult build();
    }
}
