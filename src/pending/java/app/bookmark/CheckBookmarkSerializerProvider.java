/*
 * Hands every caller the one shared CheckBookmarkSerializer.INSTANCE object.
 */
package app.bookmark;

import kotlinx.serialization.KSerializer;

public final class CheckBookmarkSerializerProvider {
    public final KSerializer serializer() {
        return CheckBookmarkSerializer.INSTANCE;
    }
}
