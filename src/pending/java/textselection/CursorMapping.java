/*
 * Builds, once at class load, a table sized to the number of HandleType constants that sets
 * ordinals 0, 1 and 2 to 1, 2 and 3. Each store is wrapped so that a NoSuchFieldError is
 * swallowed.
 */
package textselection;

import texthandle.HandleType;

// Maps handle type ordinals to the branch indices used in TextHandlePositions.
public abstract class CursorMapping {
    /**
     * Any entry left unset stays 0, which getHandlePosition answers by throwing
     * NoWhenBranchMatchedException.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[HandleType.values().length];
        try {
            HandleType cursor = HandleType.Cursor;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            HandleType cursor = HandleType.Cursor;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            HandleType cursor = HandleType.Cursor;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
