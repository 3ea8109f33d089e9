/*
 * Returns the serializer kept in DateRange3.serializerDelegate, cast to a raw KSerializer.
 */
package accommodation.status.model;

import kotlinx.serialization.KSerializer;

public final class DateRange3SerializerHolder {
    public final KSerializer serializer() {
        return (KSerializer) DateRange3.serializerDelegate.getValue();
    }
}
