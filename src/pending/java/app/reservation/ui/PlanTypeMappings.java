/*
 * Holds two int tables, one sized by the number of PlanType constants and one by the number of
 * MealType constants. Each table maps indices 0, 1 and 2 to 1, 2 and 3. Both are filled once, in
 * the static initializer, when the class is first used.
 */
package app.reservation.ui;

import app.reservation.data.PlanType;
import app.reservation.data.PlanTypeCompanion;

// Ordinal-to-branch tables used by `when` expressions over these enums.
public abstract class PlanTypeMappings {
    /**
     * Indexed by position in PlanType.values(); entries past index 2 keep Java's default 0.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * Indexed by position in MealType.values(); entries past index 2 keep Java's default 0.
     */
    public static final int[] $EnumSwitchMapping$1;

    static {
        // For example, a PlanType at index 1 reads 2 from this table.
        int[] planTypeMapping = new int[PlanType.values().length];
        // Each store sits in its own try, so a NoSuchFieldError in one leaves the other entries
        // set.
        try {
            PlanTypeCompanion companion = PlanType.Companion;
            planTypeMapping[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            PlanTypeCompanion companion = PlanType.Companion;
            planTypeMapping[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            PlanTypeCompanion companion = PlanType.Companion;
            planTypeMapping[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = planTypeMapping;
        // Filled the same way as the PlanType table, with entries 1, 2 and 3.
        int[] mealTypeMapping = new int[MealType.values().length];
        try {
            MealType mealType = MealType.BREAKFAST;
            mealTypeMapping[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            MealType mealType = MealType.BREAKFAST;
            mealTypeMapping[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            MealType mealType = MealType.BREAKFAST;
            mealTypeMapping[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$1 = mealTypeMapping;
    }
}
