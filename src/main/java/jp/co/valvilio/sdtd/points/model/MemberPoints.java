/*
 * Abstract Parcelable value type for a member's point balances, backed by the generated builder.
 * Two factories convert the Japan and global API results, and getTotalPoints derives a sum from
 * three of the four amounts.
 */
package jp.co.valvilio.sdtd.points.model;

import android.os.Parcelable;

import java.math.BigDecimal;

import jp.co.valvilio.api.rae.globalpoint.model.GetAccountResult;
import jp.co.valvilio.api.rae.memberinformation.model.GetPointResult;

/**
 * A representation of {@link GetAccountResult}, {@link GetPointResult}.
 */
public abstract class MemberPoints implements Parcelable {

    public static Builder builder() {
        return new AutoParcel_MemberPoints.Builder();
    }

    /**
     * Each int is turned into a string and then a BigDecimal with scale 0, so 1500 becomes 1500
     * exactly. The API's future points fill the pending field.
     */
    public static MemberPoints fromPointResult(GetPointResult result) {
        return MemberPoints.builder()
            .setFixedPoints(new BigDecimal(Integer.toString(result.getFixedPoints())))
            .setPendingPoints(new BigDecimal(Integer.toString(result.getFuturePoints())))
            .setLimitedTimePoints(new BigDecimal(Integer.toString(result.getLimitedTimePoints())))
            .setRakutenCash(new BigDecimal(Integer.toString(result.getRakutenCash())))
            .build();
    }

    /**
     * The global account has no cash figure, so it is fixed at zero; a null amount from the result
     * makes build throw NullPointerException.
     */
    @Deprecated
    public static MemberPoints fromGlobalAccountResult(GetAccountResult result) {
        return MemberPoints.builder()
            .setFixedPoints(result.getFixedPoints())
            .setPendingPoints(result.getPendingPoints())
            .setLimitedTimePoints(result.getLimitedTimePoints())
            .setRakutenCash(BigDecimal.ZERO)
            .build();
    }

    public abstract BigDecimal getFixedPoints();

    public abstract BigDecimal getPendingPoints();

    public abstract BigDecimal getLimitedTimePoints();

    public abstract BigDecimal getRakutenCash();

    public BigDecimal getTotalPoints() {
        // Pending points are excluded. Fixed 1000, limited-time 200 and cash 50 with 300 pending
        // give 1250, at the largest scale among the three amounts.
        return getFixedPoints().add(getLimitedTimePoints()).add(getRakutenCash());
    }

    public static abstract class Builder {
        public abstract Builder setFixedPoints(BigDecimal fixedPoints);

        public abstract Builder setPendingPoints(BigDecimal pendingPoints);

        public abstract Builder setLimitedTimePoints(BigDecimal limitedTimePoints);

        public abstract Builder setRakutenCash(BigDecimal rakutenCash);

        public abstract MemberPoints build();
    }
}
