/*
 * Companion accessor that returns DefaultWebViewSerializer.INSTANCE as this type's serializer.
 */
package app.rpc.args;

import kotlinx.serialization.KSerializer;

public final class EditReviewArgsCompanion {
    public final KSerializer serializer() {
        return DefaultWebViewSerializer.INSTANCE;
    }
}
