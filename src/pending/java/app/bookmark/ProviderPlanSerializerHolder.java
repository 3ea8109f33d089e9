package app.bookmark;

import kotlinx.serialization.KSerializer;

// Companion exposing the generated serializer.
public final class ProviderPlanSerializerHolder {

    /**
     * Returns BookmarkMediaSerializer.INSTANCE; no serializer is created per call.
     */
    public final KSerializer serializer() {
        return BookmarkMediaSerializer.INSTANCE;
    }
}
