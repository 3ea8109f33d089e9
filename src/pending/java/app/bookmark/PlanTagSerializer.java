/*
 * Returns BookmarkPlansBodySerializer.INSTANCE as the KSerializer, holding no state of its own.
 */
package app.bookmark;

import kotlinx.serialization.KSerializer;

public final class PlanTagSerializer {
    public final KSerializer serializer() {
        return BookmarkPlansBodySerializer.INSTANCE;
    }
}
