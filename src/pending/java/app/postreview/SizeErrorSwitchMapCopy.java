/*
 * Fills its own int table, one slot per SizeError constant, storing 1, 2 and 3 at indexes 0 to 2.
 * Each store is skipped, keeping 0, if resolving SizeError.TooBig throws NoSuchFieldError; the
 * table needs at least three slots.
 */
package app.postreview;

import upload.SizeError;

public abstract class SizeErrorSwitchMapCopy {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SizeError.values().length];
        try {
            SizeError error = SizeError.TooBig;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SizeError error = SizeError.TooBig;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SizeError error = SizeError.TooBig;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
