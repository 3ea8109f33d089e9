/*
 * Companion whose serializer() returns MemberRank2's cachedSerializer value, cast to KSerializer.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class ProfileCompanion {
    public final KSerializer serializer() {
        return (KSerializer) MemberRank2.cachedSerializer.getValue();
    }
}
