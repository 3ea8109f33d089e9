/*
 * Returns the value of CardBrand.serializerLazy, cast to KSerializer, on each call.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class ItineraryTypeSerializers {

    public final KSerializer serializer() {
        return (KSerializer) CardBrand.serializerLazy.getValue();
    }
}
