/*
 * Companion whose serializer() returns BookmarkItem.INSTANCE as its KSerializer.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class GuestCompanion {
    public final KSerializer serializer() {
        return BookmarkItem.INSTANCE;
    }
}
