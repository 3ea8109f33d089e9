/*
 * Supplies a kotlinx.serialization KSerializer by returning the MemberRankBenefitSerializer
 * singleton.
 */
package app.booking.model;

import kotlinx.serialization.KSerializer;

public final class GuestCompanion {
    public final KSerializer serializer() {
        return MemberRankBenefitSerializer.INSTANCE;
    }
}
