/*
 * Serializable response header holding one status, read through
 * ReservationDpDetailInfoHeaderSerializer or set to Success by the no-argument constructor.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ResponseHeader {
    public static final ResponseHeaderCompanion Companion = new ResponseHeaderCompanion();
    /**
     * Holds one child serializer per property, here only status; the typed accessor below returns
     * this same array cast, not a copy.
     */
    public static final KSerializer[] childSerializers = {HeaderStatus.Companion.serializer()};
    public final HeaderStatus status;

    /**
     * The child serializers typed for the header serializer (ReservationDpDetailInfoHeaderSerializer).
     */
    @SuppressWarnings("unchecked")
    public static KSerializer<HeaderStatus>[] childSerializers() {
        return (KSerializer<HeaderStatus>[]) childSerializers;
    }

    /**
     * Decoding constructor where bit 0 of mask i marks status as present: i=1 stores it, while i=0
     * raises the missing-field exception with the header serializer's descriptor.
     */
    public ResponseHeader(int i, HeaderStatus headerStatus) {
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, ReservationDpDetailInfoHeaderSerializer.INSTANCE.getDescriptor());
            // Ends this branch, so status is assigned only when bit 0 of the mask is set.
            throw null;
        }
        this.status = headerStatus;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResponseHeader)) {
            return false;
        }
        return this.status == ((ResponseHeader) obj).status;
    }

    @Override
    public final int hashCode() {
        HeaderStatus headerStatus = this.status;
        if (headerStatus == null) {
            return 0;
        }
        return headerStatus.hashCode();
    }

    @Override
    public final String toString() {
        return "Header(status=" + this.status + ")";
    }

    public ResponseHeader() {
        HeaderStatus headerStatus = HeaderStatus.Success;
        this.status = headerStatus;
    }
}
