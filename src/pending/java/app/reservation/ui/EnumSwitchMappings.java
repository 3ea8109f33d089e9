/*
 * Builds two int tables sized to the constant counts of CancelPolicyState and ReservationState and
 * fills chosen slots with 1-based case numbers. Each write sits in its own try block catching
 * NoSuchFieldError, so a failed constant read leaves that one slot at 0 while the remaining slots
 * are still filled.
 */
package app.reservation.ui;

import app.reservation.data.ReservationState;
import app.reservation.data.ReservationStateCompanion;

public abstract class EnumSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Resulting table: slot 2 holds 1, slot 0 holds 2, slot 1 holds 3, and any further slot
        // stays 0.
        int[] mapping = new int[CancelPolicyState.values().length];
        try {
            CancelPolicyState state = CancelPolicyState.NOW_DATE_AFTER_CANCEL_POLICY;
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CancelPolicyState state = CancelPolicyState.NOW_DATE_AFTER_CANCEL_POLICY;
            mapping[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CancelPolicyState state = CancelPolicyState.NOW_DATE_AFTER_CANCEL_POLICY;
            mapping[1] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
        // Slots 0 to 3 receive 1 to 4 in order, so slot k holds k + 1 and every slot from 4 upward
        // stays 0.
        int[] stateMapping = new int[ReservationState.values().length];
        try {
            ReservationStateCompanion companion = ReservationState.Companion;
            stateMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ReservationStateCompanion companion = ReservationState.Companion;
            stateMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ReservationStateCompanion companion = ReservationState.Companion;
            stateMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ReservationStateCompanion companion = ReservationState.Companion;
            stateMapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = stateMapping;
    }
}
