package jp.co.valvilio.api.rae.globalpoint.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import java.math.BigDecimal;

/**
 * Result of a Get Account request.
 */
@Deprecated
@AutoParcelGson
public abstract class GetAccountResult implements Parcelable {

    /**
     * Starts an empty builder. build() throws until all three amounts are set.
     */
    public static Builder builder() {
        return new AutoParcelGson_GetAccountResult.Builder();
    }

    /**
     * Returns a builder prefilled with this instance's values, so one field can be changed and a
     * new instance built. This instance stays unchanged.
     */
    public Builder edit() {
        return new AutoParcelGson_GetAccountResult.Builder(this);
    }

    /**
     * Returns the fixed points associated with the account.
     *
     * @return fixed points number
     */
    public abstract BigDecimal getFixedPoints();

    /**
     * Returns the limited-time points associated with the account.
     *
     * @return limited-time points number
     */
    public abstract BigDecimal getLimitedTimePoints();

    /**
     * Returns the pending points associated with the account.
     *
     * @return pending points number
     */
    public abstract BigDecimal getPendingPoints();

    /**
     * Builder for creating {@code GetAccountResult} instances.
     */
    @Deprecated
    public static abstract class Builder {
        public abstract GetAccountResult build();

        public abstract Builder fixedPoints(BigDecimal fixedPoints);

        public abstract Builder limitedTimePoints(BigDecimal limitedTimePoints);

        public abstract Builder pendingPoints(BigDecimal pendingPoints);
    }

}
