/*
 * Lookup table from RoomPlanTab ordinal to switch case: ROOM gives 1, PLAN gives 2, and any other
 * entry stays 0.
 */
package app.provider;

import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab;

public abstract class RoomPlanTabMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[RoomPlanTab.values().length];
        // A missing constant is ignored and leaves its slot at 0.
        try {
            mapping[RoomPlanTab.ROOM.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[RoomPlanTab.PLAN.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
