/*
 * Supplies a kotlinx.serialization KSerializer by returning the MealAvailabilitySerializer
 * singleton.
 */
package app.booking.model;

import kotlinx.serialization.KSerializer;

public final class PolicyCompanion {
    public final KSerializer serializer() {
        return MealAvailabilitySerializer.INSTANCE;
    }
}
