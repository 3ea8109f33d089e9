/*
 * Companion whose serializer() returns the shared CreditCardPaymentSerializer.INSTANCE singleton.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class AmountCompanion {
    public final KSerializer serializer() {
        return CreditCardPaymentSerializer.INSTANCE;
    }
}
