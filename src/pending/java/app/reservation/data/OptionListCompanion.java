/*
 * Companion whose serializer() returns TicketType's cachedSerializer value, cast to KSerializer.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class OptionListCompanion {
    public final KSerializer serializer() {
        return (KSerializer) TicketType.cachedSerializer.getValue();
    }
}
