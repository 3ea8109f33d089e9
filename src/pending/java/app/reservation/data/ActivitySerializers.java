/*
 * Returns the value of GuestType2.serializerLazy, cast to KSerializer, on each call.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class ActivitySerializers {

    public final KSerializer serializer() {
        return (KSerializer) GuestType2.serializerLazy.getValue();
    }
}
