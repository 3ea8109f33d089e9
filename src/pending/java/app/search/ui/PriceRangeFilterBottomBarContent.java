/*
 * Supplies PriceRangeFilterBottomBar with two Function0 callbacks built from the captured price
 * range, the range-change callback and three l0_2 state holders. The first, an ActionLambda, gets
 * the range and all three states. The second, a DelayedStateAction, gets the range-change callback
 * with only the min and max states. Each callback is kept across passes and is rebuilt only when
 * composerImpl.i on its input returns true or no value was stored yet.
 */
package app.search.ui;

import app.ui.dispatch.ActionLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.l0_2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PriceRangeFilterBottomBarContent implements Function2 {
    public final Pair $range;
    public final Function1 $onRangeChange;
    public final l0_2 $minValueState;
    public final l0_2 $maxValueState;
    public final l0_2 $rangeState;

    public PriceRangeFilterBottomBarContent(Pair pair, Function1 function1, l0_2 mutableState, l0_2 mutableState2, l0_2 mutableState3) {
        this.$range = pair;
        this.$onRangeChange = function1;
        this.$minValueState = mutableState;
        this.$maxValueState = mutableState2;
        this.$rangeState = mutableState3;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 0xb) != 2 || !((ComposerImpl) composer).F()) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.c0(-752953019);
            Pair pair = this.$range;
            // Only $range is checked for the first callback; the three state holders are not, so
            // replacing one of them alone does not rebuild it.
            boolean rangeChanged = composerImpl.i(pair);
            Object objRememberedValue = composerImpl.P();
            if (rangeChanged || objRememberedValue == androidx.compose.runtime.n_2.a) {
                objRememberedValue = new ActionLambda(10, pair, this.$minValueState, this.$maxValueState, this.$rangeState, false);
                composerImpl.n0(objRememberedValue);
            }
            Function0 function0 = (Function0) objRememberedValue;
            composerImpl.s(false);
            composerImpl.c0(-752944159);
            Function1 function1 = this.$onRangeChange;
            // Here only $onRangeChange is checked; the min and max states take no part in the
            // check.
            boolean callbackChanged = composerImpl.i(function1);
            Object objRememberedValue2 = composerImpl.P();
            if (callbackChanged || objRememberedValue2 == androidx.compose.runtime.n_2.a) {
                objRememberedValue2 = new DelayedStateAction(function1, this.$minValueState, this.$maxValueState, 1);
                composerImpl.n0(objRememberedValue2);
            }
            composerImpl.s(false);
            // The ActionLambda goes first and the DelayedStateAction second, with null for the
            // third parameter.
            PriceRangeFilterKt.PriceRangeFilterBottomBar(function0, (Function0) objRememberedValue2, null, composerImpl, 0, 4);
            return;
        }
        ((ComposerImpl) composer).V();
    }
}
