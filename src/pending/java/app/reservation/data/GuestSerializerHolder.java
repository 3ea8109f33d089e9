/*
 * Returns the shared static MemberRankRewardsSerializer.INSTANCE; serializer() reads no instance
 * state.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class GuestSerializerHolder {
    public final KSerializer serializer() {
        return MemberRankRewardsSerializer.INSTANCE;
    }
}
