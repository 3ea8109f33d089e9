/*
 * Companion whose serializer() returns the shared CancelPoliciesSerializer.INSTANCE singleton.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class CurrencyCompanion {
    public final KSerializer serializer() {
        return CancelPoliciesSerializer.INSTANCE;
    }
}
