/*
 * Hands every caller the one shared TargetSerializer.INSTANCE object.
 */
package app.bookmark;

import kotlinx.serialization.KSerializer;

public final class TargetSerializerProvider {
    public final KSerializer serializer() {
        return TargetSerializer.INSTANCE;
    }
}
