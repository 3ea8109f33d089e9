/*
 * Collects pairs of sheet values and, for each one, stores either the base modifier or that
 * modifier with half the padding in one state, then sets the other state to true.
 */
package app.checkin.timeselect;

import X.SheetValue;

import androidx.compose.runtime.l0_2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import m0.p_2;
import m0.s_2;

import androidx.compose.foundation.layout.d_2;

import ze.FlowCollector;

public final class ExpandedStateCollector implements FlowCollector {
    public final float paddingDp;
    public final l0_2 paddingState;
    public final l0_2 visibleState;

    public ExpandedStateCollector(float f, l0_2 mutableState, l0_2 mutableState2) {
        this.paddingDp = f;
        this.paddingState = mutableState;
        this.visibleState = mutableState2;
    }

    @Override // ze.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Pair pair = (Pair) obj;
        SheetValue sheetValue = (SheetValue) pair.component1();
        SheetValue sheetValue2 = (SheetValue) pair.component2();
        SheetValue sheetValue3 = SheetValue.Expanded;
        SheetValue sheetValue4 = SheetValue.Hidden;
        s_2 modifier = p_2.d;
        // Padding is skipped only when one side of the pair is Expanded and the other is not
        // Hidden; e.g. (Expanded, Expanded) keeps p_2.d as is, while (Hidden, Expanded) passes
        // paddingDp / 2 to d_2.g, so 16 becomes 8.
        if ((sheetValue != sheetValue3 || sheetValue2 == sheetValue4) && (sheetValue2 != sheetValue3 || sheetValue == sheetValue4)) {
            modifier = d_2.g(modifier, this.paddingDp / 2);
        }
        this.paddingState.setValue(modifier);
        this.visibleState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
