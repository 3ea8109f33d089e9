/*
 * Returns the shared static ReceiptReceiverHistoryBodySerializer.INSTANCE; serializer() reads no
 * instance state at all.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class ContactSerializerHolder {
    public final KSerializer serializer() {
        return ReceiptReceiverHistoryBodySerializer.INSTANCE;
    }
}
