/*
 * Draws CalendarComponentsKt.CalendarTopBar with the given enabled flag and navigation callback,
 * plus a ResetStateAction bound to the selected start and end holders as its third argument.
 * SurfaceWithCalendarTopBar creates it and forwards its four captured values unchanged.
 */
package app.search.ui;

import app.destination.ResetStateAction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.l0_2;
import androidx.compose.runtime.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CalendarTopBarContent implements Function2 {
    public final boolean $enabled;
    public final Function0 $onNavigate;
    public final l0_2 $selectedEnd;
    public final l0_2 $selectedStart;

    /**
     * The holders arrive start first and then end, and ResetStateAction receives them in that same
     * order.
     */
    public CalendarTopBarContent(boolean enabled, Function0 onNavigate, l0_2 selectedStart, l0_2 selectedEnd) {
        this.$enabled = enabled;
        this.$onNavigate = onNavigate;
        this.$selectedStart = selectedStart;
        this.$selectedEnd = selectedEnd;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // With masked flags equal to 2 and F() true, only V() runs and the bar is not drawn.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.c0(734079352);
        Object remembered = composerImpl2.P();
        // This slot has no change check, so a stored ResetStateAction keeps the holders it was
        // first built with, even if a later instance carries other holders.
        if (remembered == n_2.a) {
            remembered = new ResetStateAction(this.$selectedStart, this.$selectedEnd, 1);
            composerImpl2.n0(remembered);
        }
        composerImpl2.s(false);
        CalendarComponentsKt.CalendarTopBar(this.$enabled, this.$onNavigate, (Function0) remembered, composerImpl2, 384);
    }
}
