/*
 * Hands every caller the one shared BookmarkProvidersResponseSerializer.INSTANCE serializer
 * object.
 */
package app.bookmark;

import kotlinx.serialization.KSerializer;

public final class BookmarkProvidersResponseSerializerProvider {
    public final KSerializer serializer() {
        return BookmarkProvidersResponseSerializer.INSTANCE;
    }
}
