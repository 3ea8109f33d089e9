/*
 * Supplies the kotlinx.serialization KSerializer by returning the shared GuestPriceSerializer
 * singleton.
 */
package app.booking.model;

import kotlinx.serialization.KSerializer;

public final class OfferCompanion {
    public final KSerializer serializer() {
        return GuestPriceSerializer.INSTANCE;
    }
}
