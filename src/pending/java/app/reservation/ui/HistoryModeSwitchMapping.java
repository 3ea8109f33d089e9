/*
 * Builds a table indexed by HistoryMode ordinal in which ordinals 5, 4, 0, 1, 2 and 3 receive 1
 * through 6 in that order. For example, ordinal 0 reads 3 and ordinal 5 reads 1.
 */
package app.reservation.ui;

// Maps HistoryMode ordinals to branch numbers.
public abstract class HistoryModeSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized by the constant count, and any ordinal outside the six written slots
        // stays 0.
        int[] is = new int[HistoryMode.values().length];
        try {
            is[5] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[4] = 2;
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
            is[3] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
