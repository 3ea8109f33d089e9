/*
 * Table sized to ReservationPeriod's constant count: slot 0 holds 1 and every other slot stays 0.
 */
package app.reservation.ui;

public abstract class PeriodSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ReservationPeriod.values().length];
        try {
            ReservationPeriod period = ReservationPeriod.PAST_6_MONTH;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
