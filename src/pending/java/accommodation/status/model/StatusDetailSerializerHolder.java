/*
 * Returns the serializer kept in StatusDetail.serializerDelegate, cast to a raw KSerializer.
 */
package accommodation.status.model;

import kotlinx.serialization.KSerializer;

public final class StatusDetailSerializerHolder {
    public final KSerializer serializer() {
        return (KSerializer) StatusDetail.serializerDelegate.getValue();
    }
}
