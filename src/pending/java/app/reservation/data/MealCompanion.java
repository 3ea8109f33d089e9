/*
 * Companion whose serializer() returns the shared MealChargesSerializer.INSTANCE singleton.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class MealCompanion {
    public final KSerializer serializer() {
        return MealChargesSerializer.INSTANCE;
    }
}
