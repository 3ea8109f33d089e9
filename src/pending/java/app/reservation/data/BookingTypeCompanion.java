/*
 * Type of ServiceType.Companion; serializer() returns ServiceType's cachedSerializer value cast to
 * KSerializer.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class BookingTypeCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ServiceType.cachedSerializer.getValue();
    }
}
