/*
 * Returns the serializer kept in AccommodationStatus.serializerDelegate, cast to a raw
 * KSerializer.
 */
package accommodation.status.model;

import kotlinx.serialization.KSerializer;

public final class StatusSerializerHolder {
    public final KSerializer serializer() {
        return (KSerializer) AccommodationStatus.serializerDelegate.getValue();
    }
}
