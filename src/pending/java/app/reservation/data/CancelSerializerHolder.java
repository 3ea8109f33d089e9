/*
 * Returns the shared static RemarkStaySerializer.INSTANCE; serializer() reads no instance state.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class CancelSerializerHolder {
    public final KSerializer serializer() {
        return RemarkStaySerializer.INSTANCE;
    }
}
