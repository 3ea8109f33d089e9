/*
 * Returns the shared IssueReceiptBodySerializer instance on every call.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class ServiceTypeSerializers {

    public final KSerializer serializer() {
        return IssueReceiptBodySerializer.INSTANCE;
    }
}
