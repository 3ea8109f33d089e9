/*
 * Specializes EnumStringSerializer for ReservationStatus, passing the name, every entry and
 * ReservationStatus.UNKNOWN to the superclass.
 */
package app.reservation.data;

import jp.co.valvilio.travel.andro.common.utils.EnumStringSerializer;

public final class ReservationStatusSerializer extends EnumStringSerializer {

    /**
     * toArray copies the entries list into an array in declaration order.
     */
    public static final ReservationStatusSerializer INSTANCE = new ReservationStatusSerializer("ReservationStatus", (Enum[]) ReservationStatus.entries.toArray(new ReservationStatus[0]), ReservationStatus.UNKNOWN);

    public ReservationStatusSerializer(String s, Enum[] es, Enum e) {
        super(s, es, e);
    }
}
