/*
 * Fetches the value held by PaymentCategory.$cachedSerializer$delegate and casts it to
 * KSerializer.
 */
package app.reservation.data;

import kotlinx.serialization.KSerializer;

public final class LazyPaymentSerializerHolder {
    public final KSerializer serializer() {
        return (KSerializer) PaymentCategory.$cachedSerializer$delegate.getValue();
    }
}
