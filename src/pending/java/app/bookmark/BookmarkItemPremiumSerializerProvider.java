/*
 * Hands every caller the one shared BookmarkItemPremiumSerializer.INSTANCE object.
 */
package app.bookmark;

import kotlinx.serialization.KSerializer;

public final class BookmarkItemPremiumSerializerProvider {
    public final KSerializer serializer() {
        return BookmarkItemPremiumSerializer.INSTANCE;
    }
}
