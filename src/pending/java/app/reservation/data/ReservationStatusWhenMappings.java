/*
 * Fills two static int tables once, during class initialization. $EnumSwitchMapping$0 is sized to
 * ServiceType.values() and $EnumSwitchMapping$1 to ReservationStatus.values(). Any ordinal left
 * unassigned keeps the default 0.
 */
package app.reservation.data;

// Maps ServiceType and ReservationStatus ordinals to the branch numbers used by when-expressions.
public abstract class ReservationStatusWhenMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // ServiceType branches are out of ordinal order. Ordinals 5 and 6 get 1 and 2, ordinals 0
        // to 2 get 3 to 5, ordinals 7 to 11 get 6 to 10, and ordinals 3, 4 and 12 get 11 to 13.
        // Index 12 is written, so ServiceType must declare at least 13 constants.
        int[] is = new int[ServiceType.values().length];
        try {
            is[5] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[6] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[7] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[8] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[9] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[10] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[11] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[3] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[4] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[12] = 13;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
        // ReservationStatus ordinals 0 to 7 map in order to branches 1 to 8, so each branch is its
        // ordinal plus one; for example, ordinal 3 gives branch 4.
        int[] is1 = new int[ReservationStatus.values().length];
        try {
            is1[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is1[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is1[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is1[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is1[7] = 8;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = is1;
    }
}
