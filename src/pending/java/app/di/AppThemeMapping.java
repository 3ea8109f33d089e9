/*
 * Fills a static int table once, at class load, with one slot per ThemeColor constant; slots not
 * set below stay 0.
 */
package app.di;

// Maps ThemeColor ordinals to the branch indices of a when-expression.
public abstract class AppThemeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ThemeColor.values().length];
        try {
            ThemeColor color = ThemeColor.BACKGROUND;
            // Index 1 gets 1, index 0 gets 2 and index 2 gets 3, so ordinal 0 maps to 2. Each
            // write sits in its own try, so a NoSuchFieldError skips only that slot.
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ThemeColor color = ThemeColor.BACKGROUND;
            mapping[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ThemeColor color = ThemeColor.BACKGROUND;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
