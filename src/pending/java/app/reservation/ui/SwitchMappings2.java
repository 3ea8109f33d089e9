/*
 * Fills a table, once when the class is first loaded, that a switch over ReservationState reads,
 * assigning branch numbers in an order that differs from the ordinal order.
 */
package app.reservation.ui;

import app.reservation.data.ReservationState;
import app.reservation.data.ReservationStateCompanion;

public abstract class SwitchMappings2 {
    public static final int[] $EnumSwitchMapping$0;

    // Maps enum ordinals to the branch numbers used by when-expressions.
    static {
        // Ordinals 3, 4, 0, 1 and 2 receive 1 to 5 in that order, so ordinal 0 gives 3 and ordinal
        // 4 gives 2; any further ordinal stays 0.
        int[] mapping = new int[ReservationState.values().length];
        // A NoSuchFieldError in any step is caught, leaving that slot at 0 while the later steps
        // still run.
        try {
            ReservationStateCompanion companion = ReservationState.Companion;
            mapping[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ReservationStateCompanion companion = ReservationState.Companion;
            mapping[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ReservationStateCompanion companion = ReservationState.Companion;
            mapping[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ReservationStateCompanion companion = ReservationState.Companion;
            mapping[1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ReservationStateCompanion companion = ReservationState.Companion;
            mapping[2] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
