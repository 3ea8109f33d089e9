/*
 * Replays stored toggle arguments as a Function2, forwarding them with invoke's o_2 and unboxed
 * int to ToggleKt.updateTravelLottieToggle.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import androidx.compose.runtime.o_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import m0.s_2;

public final class ToggleLambda implements Function2 {
    /**
     * This is not a branch selector here; it is passed on as the first argument of
     * updateTravelLottieToggle.
     */
    public final int kind;
    public final Function1 onClick;
    public final s_2 modifier;
    public final boolean checked;
    public final boolean enabled;
    public final int changedFlags;
    public final int changedFlags2;

    public ToggleLambda(int i, int i2, int i3, Function1 function1, s_2 modifier2, boolean z, boolean z2) {
        this.kind = i;
        this.changedFlags = i2;
        this.changedFlags2 = i3;
        this.onClick = function1;
        this.modifier = modifier2;
        this.checked = z;
        this.enabled = z2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The arguments are reordered from the constructor's order to the callee's: kind, checked,
        // onClick, modifier, enabled, then both flag words. A null second argument throws
        // NullPointerException on unboxing.
        int intValue = (Integer) obj2;
        int i = this.changedFlags;
        int i2 = this.changedFlags2;
        return ToggleKt.updateTravelLottieToggle(this.kind, this.checked, this.onClick, this.modifier, this.enabled, i, i2, (o_2) obj, intValue);
    }
}
