/*
 * Serializable paging summary of five ints (first, last, page, pageCount and recordCount) with
 * value-based equals, hashCode and toString.
 */
package app.reservation.data;

import serialization.Serializable2;
import serializationinternal.PluginExceptions;
import app.util.MeasurementHelpers;

@Serializable2
public final class PagingInfo {
    public static final PagingInfoCompanion Companion = new PagingInfoCompanion();
    public final int first;
    public final int last;
    public final int page;
    public final int pageCount;
    public final int recordCount;

    /**
     * Decoding constructor where i is a presence mask that needs all five low bits set: i=31 or
     * i=63 pass, while i=15 lacks bit 4 and throws with PagingInfoSerializer2's descriptor.
     */
    public PagingInfo(int i, int i2, int i3, int i4, int i5, int i6) {
        if (31 != (i & 31)) {
            PluginExceptions.throwMissingFields(i, 31, PagingInfoSerializer2.INSTANCE.getDescriptor());
            // Ends the branch, so no field is assigned from an incomplete mask.
            throw null;
        }
        this.first = i2;
        this.last = i3;
        this.page = i4;
        this.pageCount = i5;
        this.recordCount = i6;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PagingInfo)) {
            return false;
        }
        // Compares all five ints in declaration order and returns false at the first difference.
        PagingInfo pagingInfo = (PagingInfo) obj;
        if (this.first != pagingInfo.first) {
            return false;
        }
        if (this.last != pagingInfo.last) {
            return false;
        }
        if (this.page != pagingInfo.page) {
            return false;
        }
        if (this.pageCount != pagingInfo.pageCount) {
            return false;
        }
        if (this.recordCount != pagingInfo.recordCount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from first's hash times 31, nests a_2.c calls over last, page and pageCount with
        // 31, and adds recordCount's hash to the outer result.
        return Integer.hashCode(this.recordCount) + kotlin.collections.unsigned.a_2.c(this.pageCount, kotlin.collections.unsigned.a_2.c(this.page, kotlin.collections.unsigned.a_2.c(this.last, Integer.hashCode(this.first) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PagingInfo(first=");
        sb.append(this.first);
        sb.append(", last=");
        sb.append(this.last);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", pageCount=");
        sb.append(this.pageCount);
        sb.append(", recordCount=");
        return MeasurementHelpers.appendIntAndString(this.recordCount, ")", sb);
    }
}
