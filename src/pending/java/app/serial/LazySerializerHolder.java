/*
 * Returns the KSerializer read through getValue from RemoteLogEventCategory.serializerLazy,
 * casting it on every call.
 */
package app.serial;

import kotlinx.serialization.KSerializer;

public final class LazySerializerHolder {

    public final KSerializer serializer() {
        return (KSerializer) RemoteLogEventCategory.serializerLazy.getValue();
    }
}
