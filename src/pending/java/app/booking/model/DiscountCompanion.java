/*
 * Supplies a kotlinx.serialization KSerializer by returning the MealOptionsSerializer singleton.
 */
package app.booking.model;

import kotlinx.serialization.KSerializer;

public final class DiscountCompanion {
    public final KSerializer serializer() {
        return MealOptionsSerializer.INSTANCE;
    }
}
