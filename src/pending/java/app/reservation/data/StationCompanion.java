/*
 * Companion whose serializer() returns the shared MealInfoPerDaySerializer.INSTANCE singleton.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class StationCompanion {
    public final KSerializer serializer() {
        return MealInfoPerDaySerializer.INSTANCE;
    }
}
