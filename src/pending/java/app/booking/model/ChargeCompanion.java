/*
 * Supplies a kotlinx.serialization KSerializer by returning the MealOptionDetailSerializer
 * singleton.
 */
package app.booking.model;

import kotlinx.serialization.KSerializer;

public final class ChargeCompanion {
    public final KSerializer serializer() {
        return MealOptionDetailSerializer.INSTANCE;
    }
}
