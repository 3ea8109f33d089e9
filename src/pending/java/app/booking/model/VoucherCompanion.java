/*
 * Supplies a kotlinx.serialization KSerializer by returning the DailyPriceSerializer singleton.
 */
package app.booking.model;

import kotlinx.serialization.KSerializer;

public final class VoucherCompanion {
    public final KSerializer serializer() {
        return DailyPriceSerializer.INSTANCE;
    }
}
