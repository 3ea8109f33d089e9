/*
 * Supplies a kotlinx.serialization KSerializer by returning the DailyMealSettingSerializer
 * singleton.
 */
package app.booking.model;

import kotlinx.serialization.KSerializer;

public final class TravelerCompanion {
    public final KSerializer serializer() {
        return DailyMealSettingSerializer.INSTANCE;
    }
}
