/*
 * Supplies a kotlinx.serialization KSerializer by returning the DailyMealOptionsSerializer
 * singleton.
 */
package app.booking.model;

import kotlinx.serialization.KSerializer;

public final class TimeSlotCompanion {
    public final KSerializer serializer() {
        return DailyMealOptionsSerializer.INSTANCE;
    }
}
