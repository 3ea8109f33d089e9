/*
 * Builds a static int table once at class load, sized to CouponStatus.values(); ordinals never
 * assigned keep the default 0.
 */
package app.reservation.data;

// Maps CouponStatus ordinals to the branch numbers used by when-expressions.
public abstract class CouponStatusWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Branches do not follow ordinal order: ordinal 1 gets 1, ordinal 0 gets 2, ordinal 2 gets
        // 3.
        int[] is = new int[CouponStatus.values().length];
        try {
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
