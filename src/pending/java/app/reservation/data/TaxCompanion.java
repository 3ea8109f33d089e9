/*
 * Companion whose serializer() returns ApplicableState's cachedSerializer value, cast to
 * KSerializer.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class TaxCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ApplicableState.cachedSerializer.getValue();
    }
}
