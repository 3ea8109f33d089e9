/*
 * Returns the single RemoteLogSerializer.INSTANCE every time a serializer is requested.
 */
package app.serial;

import kotlinx.serialization.KSerializer;

public final class PairSerializerHolder {

    public final KSerializer serializer() {
        return RemoteLogSerializer.INSTANCE;
    }
}
