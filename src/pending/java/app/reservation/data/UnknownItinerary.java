/*
 * Stateless singleton ReservationRequest with no contact. It equals any instance of its class,
 * hashes to a constant and serializes through a serializer built lazily.
 */
package app.reservation.data;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import app.review.ui2.DefaultValueFactory;

@serial.ISpannedIterator
public final class UnknownItinerary implements ReservationRequest {

    public static final UnknownItinerary INSTANCE = new UnknownItinerary();

    /**
     * In PUBLICATION mode, concurrent first calls may each run the factory, but every caller gets
     * the first value stored.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultValueFactory(26));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof UnknownItinerary) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -1641742259;
    }

    @Override
    public final Contact2 getContact() {
        // Always null, so callers reading the contact must handle its absence.
        return null;
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        return "UnKnownItinerary";
    }
}
