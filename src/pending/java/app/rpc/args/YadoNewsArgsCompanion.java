/*
 * Companion accessor that returns EmbeddedWebViewSerializer.INSTANCE as this type's serializer.
 */
package app.rpc.args;

import kotlinx.serialization.KSerializer;

public final class YadoNewsArgsCompanion {
    public final KSerializer serializer() {
        return EmbeddedWebViewSerializer.INSTANCE;
    }
}
