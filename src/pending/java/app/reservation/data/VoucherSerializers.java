/*
 * Returns the shared MealInfoSerializer instance on every call.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class VoucherSerializers {

    public final KSerializer serializer() {
        return MealInfoSerializer.INSTANCE;
    }
}
