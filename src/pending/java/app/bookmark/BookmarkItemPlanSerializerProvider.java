/*
 * Hands every caller the one shared BookmarkItemPlanSerializer.INSTANCE object.
 */
package app.bookmark;

import kotlinx.serialization.KSerializer;

public final class BookmarkItemPlanSerializerProvider {
    public final KSerializer serializer() {
        return BookmarkItemPlanSerializer.INSTANCE;
    }
}
