/*
 * Returns BookmarkPlansResponseSerializer.INSTANCE as the KSerializer, holding no state of its
 * own.
 */
package app.bookmark;

import kotlinx.serialization.KSerializer;

public final class PageVisitEventSerializer {
    public final KSerializer serializer() {
        return BookmarkPlansResponseSerializer.INSTANCE;
    }
}
