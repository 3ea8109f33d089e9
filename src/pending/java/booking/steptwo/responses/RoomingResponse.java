package booking.steptwo.responses;

import serialization.Serializable2;
import serializationsupport.PluginExceptions;

@Serializable2
public final class RoomingResponse {
    public static final RoomingResponseCompanion Companion = new RoomingResponseCompanion();
    public final boolean acceptsUpClass;
    public final boolean acceptsLowClass;
    public final boolean acceptsInfantWithMB;
    public final boolean acceptsInfantWithM;
    public final boolean acceptsInfantWithB;
    public final boolean acceptsInfantWithoutMB;

    public RoomingResponse(int seenMask, boolean acceptsUpClass, boolean acceptsLowClass, boolean acceptsInfantWithMB, boolean acceptsInfantWithM, boolean acceptsInfantWithB, boolean acceptsInfantWithoutMB) {
        // all six fields are required
        if (63 != (seenMask & 0x3f)) {
            PluginExceptions.throwMissingFieldException(seenMask, 63, RoomingResponseSerializer.INSTANCE.getDescriptor());
            // Stops construction even if the helper returns, so no field is assigned.
            throw null;
        }
        this.acceptsUpClass = acceptsUpClass;
        this.acceptsLowClass = acceptsLowClass;
        this.acceptsInfantWithMB = acceptsInfantWithMB;
        this.acceptsInfantWithM = acceptsInfantWithM;
        this.acceptsInfantWithB = acceptsInfantWithB;
        this.acceptsInfantWithoutMB = acceptsInfantWithoutMB;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomingResponse)) {
            return false;
        }
        RoomingResponse roomingResponse = (RoomingResponse) obj;
        // Compares all six flags. When adding a field, update equals, hashCode and toString
        // together.
        return this.acceptsUpClass == roomingResponse.acceptsUpClass && this.acceptsLowClass == roomingResponse.acceptsLowClass && this.acceptsInfantWithMB == roomingResponse.acceptsInfantWithMB && this.acceptsInfantWithM == roomingResponse.acceptsInfantWithM && this.acceptsInfantWithB == roomingResponse.acceptsInfantWithB && this.acceptsInfantWithoutMB == roomingResponse.acceptsInfantWithoutMB;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the flags with multiplier 31 in declaration order. Boolean.hashCode gives 1231 for
        // true and 1237 for false. Overflow wraps silently.
        return (((((((((Boolean.hashCode(this.acceptsUpClass) * 31) + Boolean.hashCode(this.acceptsLowClass)) * 31) + Boolean.hashCode(this.acceptsInfantWithMB)) * 31) + Boolean.hashCode(this.acceptsInfantWithM)) * 31) + Boolean.hashCode(this.acceptsInfantWithB)) * 31) + Boolean.hashCode(this.acceptsInfantWithoutMB);
    }

    @Override
    public final String toString() {
        return "RoomingResponse(acceptsUpClass=" + this.acceptsUpClass + ", acceptsLowClass=" + this.acceptsLowClass + ", acceptsInfantWithMB=" + this.acceptsInfantWithMB + ", acceptsInfantWithM=" + this.acceptsInfantWithM + ", acceptsInfantWithB=" + this.acceptsInfantWithB + ", acceptsInfantWithoutMB=" + this.acceptsInfantWithoutMB + ')';
    }
}
