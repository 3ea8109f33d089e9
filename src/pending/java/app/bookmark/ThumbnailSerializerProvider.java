/*
 * Hands every caller the one shared ThumbnailSerializer.INSTANCE object.
 */
package app.bookmark;

import kotlinx.serialization.KSerializer;

public final class ThumbnailSerializerProvider {
    public final KSerializer serializer() {
        return ThumbnailSerializer.INSTANCE;
    }
}
