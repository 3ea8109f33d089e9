/*
 * Builds a ShareTarget switch table by fixed position: index 0 gets 1 and index 1 gets 2, neither
 * read from an ordinal.
 */
package app.provider;

public abstract class RoomTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[ShareTarget.values().length];
        try {
            ShareTarget target = ShareTarget.ROOM;
            // Needs at least two ShareTarget constants, since only NoSuchFieldError is caught
            // around each write.
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ShareTarget target = ShareTarget.ROOM;
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
