/*
 * Builds an int array at class load with one slot per ErrorType constant. Slots 0, 1 and 2 receive
 * 1, 2 and 3, and any other slot keeps Java's default of 0.
 */
package editprofile;

import app.errors.ErrorType;

/**
 * Lookup table used by switches over {@link ErrorType}.
 */
public abstract class ErrorTypeSwitchMap {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[ErrorType.values().length];
        // Each write sits in its own try block, so a NoSuchFieldError on the constant leaves only
        // that slot at 0 and class initialisation continues.
        try {
            ErrorType entry = ErrorType.TooBig;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ErrorType entry = ErrorType.TooBig;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ErrorType entry = ErrorType.TooBig;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
