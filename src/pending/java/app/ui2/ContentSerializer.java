/*
 * serializer() returns the shared WebContentSerializer.INSTANCE and builds nothing per call.
 */
package app.ui2;

import kotlinx.serialization.KSerializer;

public final class ContentSerializer {
    public final KSerializer serializer() {
        return WebContentSerializer.INSTANCE;
    }
}
