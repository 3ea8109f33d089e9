/*
 * Companion whose serializer() returns the shared MembersSerializer.INSTANCE singleton.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class VoucherCompanion {
    public final KSerializer serializer() {
        return MembersSerializer.INSTANCE;
    }
}
