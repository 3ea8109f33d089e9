/*
 * Returns the shared DailyChargeSerializer instance on every call.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class ReviewSerializers {

    public final KSerializer serializer() {
        return DailyChargeSerializer.INSTANCE;
    }
}
