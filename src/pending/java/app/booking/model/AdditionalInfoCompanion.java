/*
 * Supplies a kotlinx.serialization KSerializer by returning the MealCategoryOptionsSerializer
 * singleton.
 */
package app.booking.model;

import kotlinx.serialization.KSerializer;

public final class AdditionalInfoCompanion {
    public final KSerializer serializer() {
        return MealCategoryOptionsSerializer.INSTANCE;
    }
}
