/*
 * Companion accessor that returns CustomFilterSerializer.INSTANCE as this type's serializer.
 */
package app.rpc.args;

import kotlinx.serialization.KSerializer;

public final class CustomFilterArgsCompanion {
    public final KSerializer serializer() {
        return CustomFilterSerializer.INSTANCE;
    }
}
