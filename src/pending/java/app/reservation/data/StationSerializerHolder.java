package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class StationSerializerHolder {
    public final KSerializer serializer() {
        // Returns the one static IssueReceiptHeaderSerializer.instance on every call.
        return IssueReceiptHeaderSerializer.instance;
    }
}
