/*
 * Value type generated by AutoParcelGson that holds the member's point balances and rank,
 * read-only once built through its Builder.
 */
package jp.co.valvilio.sdtd.pointcard.sdk.api.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

/**
 * Result of the point card's GetPoint request.
 */
@AutoParcelGson
public abstract class GetPointResult implements Parcelable {

    public abstract int getFixedPoints();

    public abstract int getPendingPoints();

    public abstract int getFuturePoints();

    public abstract int getLimitedTimePoints();

    public abstract int getRank();

    public abstract int getRakutenCash();

    /**
     * Fixed and limited-time points plus cash.
     */
    public int getTotalPoints() {
        // For example, fixed 1000, limited-time 200 and cash 50 give 1250; pending and future
        // points are left out, and a sum past Integer.MAX_VALUE would wrap around.
        return getFixedPoints() + getLimitedTimePoints() + getRakutenCash();
    }

    public static abstract class Builder {
        public abstract Builder fixedPoints(int fixedPoints);

        public abstract Builder pendingPoints(int pendingPoints);

        public abstract Builder futurePoints(int futurePoints);

        public abstract Builder limitedTimePoints(int limitedTimePoints);

        public abstract Builder rank(int rank);

        public abstract Builder rakutenCash(int rakutenCash);

        public abstract GetPointResult build();
    }
}
