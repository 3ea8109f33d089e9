/*
 * Builds one table from ReservationType ordinal to case number, filled once when the class loads
 * and read through $EnumSwitchMapping$0.
 */
package app.reservation.ui;

import app.reservation.data.ReservationType;
import app.reservation.data.ReservationTypeCompanion;

// Maps enum ordinals to the branch numbers of switches over them.
public abstract class ReservationTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Indexes 0 to 4 map to cases 1 to 5 in order, so ordinal 2 reads 3. Any index past 4
        // stays 0, and ReservationType needs at least five constants for these fixed writes to fit
        // the array.
        int[] mapping = new int[ReservationType.values().length];
        // Each write has its own NoSuchFieldError catch, so one failed entry does not stop the
        // later ones.
        try {
            ReservationTypeCompanion companion = ReservationType.Companion;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ReservationTypeCompanion companion = ReservationType.Companion;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ReservationTypeCompanion companion = ReservationType.Companion;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ReservationTypeCompanion companion = ReservationType.Companion;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ReservationTypeCompanion companion = ReservationType.Companion;
            mapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
