/*
 * Hands every caller the one shared BookmarkProvidersBodySerializer.INSTANCE serializer object.
 */
package app.bookmark;

import kotlinx.serialization.KSerializer;

public final class BookmarkProvidersBodySerializerProvider {
    public final KSerializer serializer() {
        return BookmarkProvidersBodySerializer.INSTANCE;
    }
}
