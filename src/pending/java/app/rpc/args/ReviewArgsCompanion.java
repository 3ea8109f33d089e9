/*
 * Companion accessor that returns GuestSelectionSerializer.INSTANCE as this type's serializer.
 */
package app.rpc.args;

import kotlinx.serialization.KSerializer;

public final class ReviewArgsCompanion {
    public final KSerializer serializer() {
        return GuestSelectionSerializer.INSTANCE;
    }
}
