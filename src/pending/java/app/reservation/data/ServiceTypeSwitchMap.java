/*
 * Maps six ServiceType ordinals to case numbers: 2 through 6 become 1 through 5, and 11 becomes 6.
 * Ordinals 0, 1, 7 to 10 and any above 11 stay 0.
 */
package app.reservation.data;

// Ordinal lookup table for when-expressions over ServiceType
public abstract class ServiceTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Each try block reads ServiceType.Companion first, so a NoSuchFieldError leaves only that
        // slot at 0.
        int[] is = new int[ServiceType.values().length];
        try {
            BookingTypeCompanion companion = ServiceType.Companion;
            is[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BookingTypeCompanion companion = ServiceType.Companion;
            is[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            BookingTypeCompanion companion = ServiceType.Companion;
            is[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            BookingTypeCompanion companion = ServiceType.Companion;
            is[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            BookingTypeCompanion companion = ServiceType.Companion;
            is[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            BookingTypeCompanion companion = ServiceType.Companion;
            is[11] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
