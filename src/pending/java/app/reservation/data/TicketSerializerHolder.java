/*
 * Returns the shared static ReceiptReceiverHistoryInfoHeaderSerializer.INSTANCE; serializer()
 * reads no instance state at all.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class TicketSerializerHolder {
    public final KSerializer serializer() {
        return ReceiptReceiverHistoryInfoHeaderSerializer.INSTANCE;
    }
}
