/*
 * Companion accessor that returns ReservationCancelResultArgsSerializer.instance as this type's
 * serializer.
 */
package app.rpc.args;

import kotlinx.serialization.KSerializer;

public final class ReviewSuccessArgsCompanion {
    public final KSerializer serializer() {
        return ReservationCancelResultArgsSerializer.instance;
    }
}
