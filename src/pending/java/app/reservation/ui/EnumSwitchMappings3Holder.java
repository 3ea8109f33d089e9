/*
 * Builds one table when the class loads, sized by DetailType's constant count, that maps positions
 * 0, 1 and 2 to 1, 2 and 3.
 */
package app.reservation.ui;

import model.DetailType;
import model.DetailTypeCompanion;

public abstract class EnumSwitchMappings3Holder {
    public static final int[] $EnumSwitchMapping$0;

    // Maps enum ordinals to branch indices of the when-expression.
    static {
        int[] iArr = new int[DetailType.values().length];
        // Slots past index 2 keep the default 0, as does any slot whose block catches
        // NoSuchFieldError.
        try {
            DetailTypeCompanion companion = DetailType.Companion;
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            DetailTypeCompanion companion = DetailType.Companion;
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            DetailTypeCompanion companion = DetailType.Companion;
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
