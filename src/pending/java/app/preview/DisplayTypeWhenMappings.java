/*
 * Builds a table indexed by DisplayType ordinal: slot 1 maps to 1, slot 0 maps to 2, and every
 * other slot keeps the default 0.
 */
package app.preview;

import provider.data.DisplayType;
import provider.data.DisplayTypeCompanion;

// Maps DisplayType ordinals to the branch indices of a when expression
public abstract class DisplayTypeWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DisplayType.values().length];
        try {
            DisplayTypeCompanion companion = DisplayType.Companion;
            // Each assignment sits in its own try, so a NoSuchFieldError on Companion leaves only
            // that slot at 0 and the table is still published.
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DisplayTypeCompanion companion = DisplayType.Companion;
            mapping[0] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
