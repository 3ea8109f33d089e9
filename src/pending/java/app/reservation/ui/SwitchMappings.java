/*
 * Fills a table, once when the class is first loaded, that a switch over ReservationCategory
 * reads, sized to the enum's current number of values.
 */
package app.reservation.ui;

import app.reservation.data.ReservationCategory;
import app.reservation.data.ReservationCategoryCompanion;

public abstract class SwitchMappings {
    public static final int[] $EnumSwitchMapping$0;

    // Maps enum ordinals to the branch numbers used by when-expressions.
    static {
        // Indexes 0, 1 and 2 receive 1, 2 and 3; any later index keeps the default 0.
        int[] mapping = new int[ReservationCategory.values().length];
        // Each step catches NoSuchFieldError on its own, so a failing step leaves its slot at 0
        // and the steps after it still run.
        try {
            ReservationCategoryCompanion companion = ReservationCategory.Companion;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ReservationCategoryCompanion companion = ReservationCategory.Companion;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ReservationCategoryCompanion companion = ReservationCategory.Companion;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
