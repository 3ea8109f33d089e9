/*
 * Returns the shared NotificationsSerializer instance on every serializer() call.
 */
package app.flow3;

import kotlinx.serialization.KSerializer;

public final class TitleConfigCompanion {
    public final KSerializer serializer() {
        return NotificationsSerializer.INSTANCE;
    }
}
