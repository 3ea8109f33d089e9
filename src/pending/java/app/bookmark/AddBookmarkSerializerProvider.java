/*
 * Hands every caller the one shared AddBookmarkSerializer.INSTANCE object.
 */
package app.bookmark;

import kotlinx.serialization.KSerializer;

public final class AddBookmarkSerializerProvider {
    public final KSerializer serializer() {
        return AddBookmarkSerializer.INSTANCE;
    }
}
