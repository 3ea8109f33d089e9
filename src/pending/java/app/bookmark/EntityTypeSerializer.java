/*
 * Hands out the serializer stored in BookmarkQuery.cachedSerializer, cast to KSerializer.
 */
package app.bookmark;

import kotlinx.serialization.KSerializer;

public final class EntityTypeSerializer {
    public final KSerializer serializer() {
        return (KSerializer) BookmarkQuery.cachedSerializer.getValue();
    }
}
