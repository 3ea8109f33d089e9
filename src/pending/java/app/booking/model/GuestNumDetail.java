package app.booking.model;

import app.serialization.Serializable2;
import app.serialization.internal.PluginExceptions;
import app.util.MeasurementHelpers;
import kotlin.collections.unsigned.a_2;

/**
 * Only totalGuestNum is required when decoding. Every other count falls back to 0 when absent.
 */
@Serializable2
public final class GuestNumDetail {
    public static final ItineraryCompanion Companion = new ItineraryCompanion();
    public final int adultNum;
    public final int totalGuestNum;
    public final int upClassNum;
    public final int lowClassNum;
    public final int infantWithMBNum;
    public final int infantWithMNum;
    public final int infantWithBNum;
    public final int infantWithoutMBNum;

    /**
     * seenMask bit 1 marks totalGuestNum. Bits 2, 4, 8 up to 128 mark adultNum through
     * infantWithoutMBNum, in parameter order. Example: seenMask 3 keeps totalGuestNum and adultNum
     * and zeroes the other six.
     */
    public GuestNumDetail(int seenMask, int totalGuestNum, int adultNum, int upClassNum, int lowClassNum, int infantWithMBNum, int infantWithMNum, int infantWithBNum, int infantWithoutMBNum) {
        // This path never returns normally, so no final field is assigned when totalGuestNum is
        // missing.
        if (1 != (seenMask & 1)) {
            PluginExceptions.throwMissingFieldException(seenMask, 1, GuestNumDetailSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.totalGuestNum = totalGuestNum;
        if ((seenMask & 2) == 0) {
            this.adultNum = 0;
        } else {
            this.adultNum = adultNum;
        }
        if ((seenMask & 4) == 0) {
            this.upClassNum = 0;
        } else {
            this.upClassNum = upClassNum;
        }
        if ((seenMask & 8) == 0) {
            this.lowClassNum = 0;
        } else {
            this.lowClassNum = lowClassNum;
        }
        if ((seenMask & 16) == 0) {
            this.infantWithMBNum = 0;
        } else {
            this.infantWithMBNum = infantWithMBNum;
        }
        if ((seenMask & 32) == 0) {
            this.infantWithMNum = 0;
        } else {
            this.infantWithMNum = infantWithMNum;
        }
        if ((seenMask & 64) == 0) {
            this.infantWithBNum = 0;
        } else {
            this.infantWithBNum = infantWithBNum;
        }
        if ((seenMask & 128) == 0) {
            this.infantWithoutMBNum = 0;
        } else {
            this.infantWithoutMBNum = infantWithoutMBNum;
        }
    }

    // Each set bit in flags turns the matching count to 0 instead of 1; adultNum is always 2.
    public GuestNumDetail(int totalGuestNum, int flags) {
        // Bits 32 and 64 are not read, so infantWithMNum and infantWithBNum are always 0 here.
        // Example: flags 12 gives upClass 0, lowClass 0, infantWithMB 1, infantWithoutMB 1.
        this(totalGuestNum, 2, (flags & 4) != 0 ? 0 : 1, (flags & 8) != 0 ? 0 : 1, (flags & 16) != 0 ? 0 : 1, 0, 0,
                (flags & 128) != 0 ? 0 : 1);
    }

    /**
     * Counts are stored as given. Nothing ties totalGuestNum to adultNum plus the other counts.
     */
    public GuestNumDetail(int totalGuestNum, int adultNum, int upClassNum, int lowClassNum, int infantWithMBNum, int infantWithMNum, int infantWithBNum, int infantWithoutMBNum) {
        this.totalGuestNum = totalGuestNum;
        this.adultNum = adultNum;
        this.upClassNum = upClassNum;
        this.lowClassNum = lowClassNum;
        this.infantWithMBNum = infantWithMBNum;
        this.infantWithMNum = infantWithMNum;
        this.infantWithBNum = infantWithBNum;
        this.infantWithoutMBNum = infantWithoutMBNum;
    }

    /**
     * Sums every count except adultNum and totalGuestNum. Example: upClass 1, lowClass 1,
     * infantWithMB 1 gives 3.
     */
    public final int getNonAdultNum() {
        return this.upClassNum + this.lowClassNum + this.infantWithMBNum + this.infantWithMNum + this.infantWithBNum + this.infantWithoutMBNum;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GuestNumDetail)) {
            return false;
        }
        GuestNumDetail guestNumDetail = (GuestNumDetail) obj;
        if (this.totalGuestNum != guestNumDetail.totalGuestNum) {
            return false;
        }
        if (this.adultNum != guestNumDetail.adultNum) {
            return false;
        }
        if (this.upClassNum != guestNumDetail.upClassNum) {
            return false;
        }
        if (this.lowClassNum != guestNumDetail.lowClassNum) {
            return false;
        }
        if (this.infantWithMBNum != guestNumDetail.infantWithMBNum) {
            return false;
        }
        if (this.infantWithMNum != guestNumDetail.infantWithMNum) {
            return false;
        }
        if (this.infantWithBNum != guestNumDetail.infantWithBNum) {
            return false;
        }
        return this.infantWithoutMBNum == guestNumDetail.infantWithoutMBNum;
    }

    /**
     * Uses the same eight fields as equals. Add any new field to both.
     */
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.infantWithoutMBNum) + a_2.c(this.infantWithBNum, a_2.c(this.infantWithMNum, a_2.c(this.infantWithMBNum, a_2.c(this.lowClassNum, a_2.c(this.upClassNum, a_2.c(this.adultNum, Integer.hashCode(this.totalGuestNum) * 31, 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GuestNumDetail(totalGuestNum=");
        sb.append(this.totalGuestNum);
        sb.append(", adultNum=");
        sb.append(this.adultNum);
        sb.append(", upClassNum=");
        sb.append(this.upClassNum);
        sb.append(", lowClassNum=");
        sb.append(this.lowClassNum);
        sb.append(", infantWithMBNum=");
        sb.append(this.infantWithMBNum);
        sb.append(", infantWithMNum=");
        sb.append(this.infantWithMNum);
        sb.append(", infantWithBNum=");
        sb.append(this.infantWithBNum);
        sb.append(", infantWithoutMBNum=");
        return MeasurementHelpers.appendIntAndString(this.infantWithoutMBNum, ")", sb);
    }
}
