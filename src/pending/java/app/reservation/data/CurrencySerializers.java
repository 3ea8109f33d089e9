/*
 * Returns the shared SpecialItinerarySerializer2 instance on every call.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class CurrencySerializers {

    public final KSerializer serializer() {
        return SpecialItinerarySerializer2.INSTANCE;
    }
}
