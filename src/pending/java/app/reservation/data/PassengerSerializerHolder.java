package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class PassengerSerializerHolder {
    public final KSerializer serializer() {
        // Every call hands back the single static RentACarChargesSerializer.INSTANCE.
        return RentACarChargesSerializer.INSTANCE;
    }
}
