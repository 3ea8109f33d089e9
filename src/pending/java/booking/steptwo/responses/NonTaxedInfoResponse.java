package booking.steptwo.responses;

import serialization.Serializable2;
import serializationsupport.PluginExceptions;

@Serializable2
public final class NonTaxedInfoResponse {
    public static final NonTaxedInfoResponseCompanion Companion = new NonTaxedInfoResponseCompanion();
    public final double nonTaxedPrice;
    public final double taxAmount;
    public final double taxRate;

    public NonTaxedInfoResponse(int seenMask, double nonTaxedPrice, double taxAmount, double taxRate) {
        // all three fields are required
        if (7 != (seenMask & 7)) {
            PluginExceptions.throwMissingFieldException(seenMask, 7, NonTaxedInfoResponseSerializer.INSTANCE.getDescriptor());
            // Stops construction even if the helper returns, so no field is assigned.
            throw null;
        }
        this.nonTaxedPrice = nonTaxedPrice;
        this.taxAmount = taxAmount;
        this.taxRate = taxRate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NonTaxedInfoResponse)) {
            return false;
        }
        NonTaxedInfoResponse otherResponse = (NonTaxedInfoResponse) other;
        // Double.compare rather than == makes NaN equal NaN and 0.0 differ from -0.0, matching
        // Double.hashCode.
        if (Double.compare(this.nonTaxedPrice, otherResponse.nonTaxedPrice) != 0) {
            return false;
        }
        if (Double.compare(this.taxAmount, otherResponse.taxAmount) != 0) {
            return false;
        }
        return Double.compare(this.taxRate, otherResponse.taxRate) == 0;
    }

    @Override
    public final int hashCode() {
        // Uses the same fields in the same order as equals, keeping equal objects' hashes
        // identical.
        int result = Double.hashCode(this.nonTaxedPrice);
        result = 31 * result + Double.hashCode(this.taxAmount);
        result = 31 * result + Double.hashCode(this.taxRate);
        return result;
    }

    @Override
    public final String toString() {
        return "NonTaxedInfoResponse(nonTaxedPrice=" + this.nonTaxedPrice + ", taxAmount=" + this.taxAmount + ", taxRate=" + this.taxRate + ')';
    }
}
