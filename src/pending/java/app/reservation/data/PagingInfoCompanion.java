/*
 * Companion whose serializer() returns PagingInfoSerializer2.INSTANCE, the serializer PagingInfo
 * reports missing fields against.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class PagingInfoCompanion {
    public final KSerializer serializer() {
        return PagingInfoSerializer2.INSTANCE;
    }
}
