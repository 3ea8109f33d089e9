/*
 * Maps BookingStatusType ordinals 0, 1 and 2 to case numbers 1, 2 and 3, and any other ordinal
 * keeps the default 0.
 */
package app.reservation.data;

// Ordinal lookup table for when-expressions over BookingStatusType
public abstract class BookingStatusTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[BookingStatusType.values().length];
        // Each block first reads BookingStatusType.Companion; a NoSuchFieldError there skips only
        // that entry and leaves it at 0.
        try {
            ContactCompanion companion = BookingStatusType.Companion;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ContactCompanion companion = BookingStatusType.Companion;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ContactCompanion companion = BookingStatusType.Companion;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
