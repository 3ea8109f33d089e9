/*
 * Returns the serializer kept in Experience.serializerDelegate, cast to a raw KSerializer.
 */
package accommodation.status.model;

import kotlinx.serialization.KSerializer;

public final class ExperienceSerializerHolder {
    public final KSerializer serializer() {
        return (KSerializer) Experience.serializerDelegate.getValue();
    }
}
