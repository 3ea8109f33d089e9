/*
 * Companion whose serializer() returns the shared ReservationDpDetailInfoBodySerializer.INSTANCE.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class ImageListCompanion {
    public final KSerializer serializer() {
        return ReservationDpDetailInfoBodySerializer.INSTANCE;
    }
}
