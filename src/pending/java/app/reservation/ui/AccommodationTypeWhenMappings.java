/*
 * Fills a lookup table once, during class initialization, for a when over AccommodationType that
 * reads it by ordinal. The table is sized to AccommodationType.values(), and slots never assigned
 * stay 0.
 */
package app.reservation.ui;

public abstract class AccommodationTypeWhenMappings {
    // Maps enum ordinals to branch indices of a when over AccommodationType
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AccommodationType.values().length];
        // NoSuchFieldError is swallowed, so a missing constant leaves its slot at 0 instead of
        // failing class initialization.
        try {
            AccommodationType type = AccommodationType.DOMESTIC_HOTEL;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AccommodationType type = AccommodationType.DOMESTIC_HOTEL;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
