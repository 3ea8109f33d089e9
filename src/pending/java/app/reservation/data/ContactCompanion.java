/*
 * Type of BookingStatusType.Companion; serializer() returns BookingStatusType's cachedSerializer
 * value as a KSerializer.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class ContactCompanion {
    public final KSerializer serializer() {
        return (KSerializer) BookingStatusType.cachedSerializer.getValue();
    }
}
