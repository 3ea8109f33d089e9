/*
 * Builds two tables when the class loads, one sized by DetailType's constant count and one by
 * DetailCategory's. Each maps positions 0, 1 and 2 to 1, 2 and 3. Both are assigned in the static
 * initializer, so any reader sees them already filled.
 */
package app.reservation.ui;

import model.DetailCategory;
import model.DetailCategoryCompanion;
import model.DetailType;
import model.DetailTypeCompanion;

public abstract class EnumSwitchMappings3 {
    /**
     * Slots 0 to 2 hold 1 to 3, and any slot past index 2 keeps the default 0.
     */
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    // Maps enum ordinals to branch indices of the when-expressions.
    static {
        int[] iArr = new int[DetailType.values().length];
        // A NoSuchFieldError in one block is caught and ignored, which leaves that slot at 0 while
        // the later blocks still run.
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
        int[] iArr2 = new int[DetailCategory.values().length];
        try {
            DetailCategoryCompanion companion = DetailCategory.Companion;
            iArr2[0] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            DetailCategoryCompanion companion = DetailCategory.Companion;
            iArr2[1] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            DetailCategoryCompanion companion = DetailCategory.Companion;
            iArr2[2] = 3;
        } catch (NoSuchFieldError unused6) {
        }
        $EnumSwitchMapping$1 = iArr2;
    }
}
