/*
 * Builds, once at class load, a table sized to SelectionSide's constants that sets ordinal 0 to 1
 * and ordinal 1 to 2, with each store guarded against NoSuchFieldError.
 */
package textselection;

import textfield.SelectionSide;

// Maps enum ordinals to the branch indices of a when expression.
public abstract class SelectionStartMapping {
    /**
     * Unset entries stay 0, so a lookup for any ordinal beyond 1 yields 0.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SelectionSide.values().length];
        try {
            SelectionSide start = SelectionSide.Start;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SelectionSide start = SelectionSide.Start;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
