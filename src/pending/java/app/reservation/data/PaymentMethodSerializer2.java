/*
 * Shared holder, reachable through its static instance field, whose serializer() method returns
 * ServiceItemSerializer.INSTANCE.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class PaymentMethodSerializer2 {
    public static final PaymentMethodSerializer2 instance = new PaymentMethodSerializer2();

    public final KSerializer serializer() {
        return ServiceItemSerializer.INSTANCE;
    }
}
