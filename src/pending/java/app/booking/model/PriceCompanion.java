/*
 * Supplies a kotlinx.serialization KSerializer by returning the PlanInfoSerializer singleton.
 */
package app.booking.model;

import kotlinx.serialization.KSerializer;

public final class PriceCompanion {
    public final KSerializer serializer() {
        return PlanInfoSerializer.INSTANCE;
    }
}
