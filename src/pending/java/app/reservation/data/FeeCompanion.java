/*
 * Companion whose serializer() returns LoadingState.INSTANCE as its KSerializer.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class FeeCompanion {
    public final KSerializer serializer() {
        return LoadingState.INSTANCE;
    }
}
