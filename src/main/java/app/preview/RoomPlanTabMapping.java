package app.preview;

import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab;

public abstract class RoomPlanTabMapping {
    public static final int[] $EnumSwitchMapping$0;

    // Maps RoomPlanTab ordinals to the case labels used in switches over the tab.
    static {
        // Ordinals not set below stay 0, the Java default for int.
        int[] mapping = new int[RoomPlanTab.values().length];
        // If ROOM or PLAN is missing from RoomPlanTab at run time, that entry is skipped instead
        // of failing class initialization.
        try {
            mapping[RoomPlanTab.ROOM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RoomPlanTab.PLAN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
