/*
 * Returns the shared ResultsSerializer instance on every call.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class SupplierSerializers {

    public final KSerializer serializer() {
        return ResultsSerializer.INSTANCE;
    }
}
