/*
 * Hands every caller the one shared BookmarkItemSerializer.INSTANCE object.
 */
package app.bookmark;

import kotlinx.serialization.KSerializer;

public final class BookmarkItemSerializerProvider {
    public final KSerializer serializer() {
        return BookmarkItemSerializer.INSTANCE;
    }
}
