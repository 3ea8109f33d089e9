/*
 * Companion whose serializer() returns the shared QrCodeInfoSerializer.INSTANCE singleton.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class NoticeCompanion {
    public final KSerializer serializer() {
        return QrCodeInfoSerializer.INSTANCE;
    }
}
