/*
 * Zero-argument action holding a Function1 selection callback. kind 0 passes it to selectRoomTab,
 * and any other value to selectPlanTab.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RoomPlanTabThunk implements Function0 {
    public final int kind;
    public final Function1 onSelect;

    /**
     * kind comes first in this constructor, unlike the sibling thunks that take it last.
     */
    public RoomPlanTabThunk(int kind, Function1 onSelect) {
        this.kind = kind;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return RoomPlanViewTabKt.selectRoomTab(this.onSelect);
            default:
                return RoomPlanViewTabKt.selectPlanTab(this.onSelect);
        }
    }
}
