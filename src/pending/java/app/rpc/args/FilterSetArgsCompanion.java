/*
 * Companion accessor that returns FaqListSerializer.INSTANCE as this type's serializer.
 */
package app.rpc.args;

import kotlinx.serialization.KSerializer;

public final class FilterSetArgsCompanion {
    public final KSerializer serializer() {
        return FaqListSerializer.INSTANCE;
    }
}
