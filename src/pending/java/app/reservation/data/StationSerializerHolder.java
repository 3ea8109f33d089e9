package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class StationSerializerHolder {
    public final KSerializer serializer() {
        // Returns the one static IssueReceiptHeaderSerializer.INSTANCE on every call.
        return IssueReceiptHeaderSerializer.INSTANCE;
    }
}
