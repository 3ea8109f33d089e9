/*
 * Returns the shared static ReceiptReceiverHistoryInfoSerializer.INSTANCE; serializer() reads no
 * instance state.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class HotelSerializerHolder {
    public final KSerializer serializer() {
        return ReceiptReceiverHistoryInfoSerializer.INSTANCE;
    }
}
