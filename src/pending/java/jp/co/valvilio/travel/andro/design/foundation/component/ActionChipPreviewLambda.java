/*
 * Packs four l0_2 values and a kind code into a no-argument Function0. invoke passes the four
 * values, in the order the constructor took them, to one of three static click handlers on
 * ActionInputChipKt$ActionChipPreview$1$1 and returns that handler's result unchanged.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import androidx.compose.runtime.l0_2;

import kotlin.jvm.functions.Function0;

public final class ActionChipPreviewLambda implements Function0 {
    // Selects which chip callback of the action chip preview is invoked.
    public final int kind;
    public final l0_2 first;
    public final l0_2 second;
    public final l0_2 third;
    public final l0_2 fourth;

    public ActionChipPreviewLambda(l0_2 mutableState, l0_2 mutableState2, l0_2 mutableState3, l0_2 mutableState4, int i) {
        this.kind = i;
        this.first = mutableState;
        this.second = mutableState2;
        this.third = mutableState3;
        this.fourth = mutableState4;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 reaches onSecondChipClick and kind 1 reaches onFirstChipClick; any other value,
        // such as 2 or -1, reaches onThirdChipClick.
        switch (this.kind) {
            case 0:
                return ActionInputChipKt$ActionChipPreview$1$1.onSecondChipClick(this.first, this.second, this.third, this.fourth);
            case 1:
                return ActionInputChipKt$ActionChipPreview$1$1.onFirstChipClick(this.first, this.second, this.third, this.fourth);
            default:
                return ActionInputChipKt$ActionChipPreview$1$1.onThirdChipClick(this.first, this.second, this.third, this.fourth);
        }
    }
}
