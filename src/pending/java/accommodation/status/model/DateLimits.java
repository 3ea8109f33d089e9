/*
 * Returns the serializer kept in DateRange2.serializerDelegate, cast to a raw KSerializer.
 */
package accommodation.status.model;

import kotlinx.serialization.KSerializer;

public final class DateLimits {
    public final KSerializer serializer() {
        return (KSerializer) DateRange2.serializerDelegate.getValue();
    }
}
