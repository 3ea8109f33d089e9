/*
 * Returns DeleteBookmarkSerializer.INSTANCE as the KSerializer, holding no state of its own.
 */
package app.bookmark;

import kotlinx.serialization.KSerializer;

public final class PlanStatusSerializer {
    public final KSerializer serializer() {
        return DeleteBookmarkSerializer.INSTANCE;
    }
}
