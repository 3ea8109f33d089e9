package app.bookmark;

import kotlinx.serialization.KSerializer;

// Companion exposing the generated serializer.
public final class SearchParamsSerializerHolder {

    public final KSerializer serializer() {
        // Returns BookmarkPlanProviderSerializer.INSTANCE; no serializer is created per call.
        return BookmarkPlanProviderSerializer.INSTANCE;
    }
}
