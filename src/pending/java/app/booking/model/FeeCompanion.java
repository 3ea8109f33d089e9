/*
 * Supplies a kotlinx.serialization KSerializer by returning the MealTypeOptionsSerializer
 * singleton.
 */
package app.booking.model;

import kotlinx.serialization.KSerializer;

public final class FeeCompanion {
    public final KSerializer serializer() {
        return MealTypeOptionsSerializer.INSTANCE;
    }
}
