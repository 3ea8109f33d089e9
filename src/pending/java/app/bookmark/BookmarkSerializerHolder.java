package app.bookmark;

import kotlinx.serialization.KSerializer;

// Companion exposing the generated serializer.
public final class BookmarkSerializerHolder {

    public final KSerializer serializer() {
        // Returns BookmarkPlanSerializer.INSTANCE; no serializer is created per call.
        return BookmarkPlanSerializer.INSTANCE;
    }
}
