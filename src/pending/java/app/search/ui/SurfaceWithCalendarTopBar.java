/*
 * Wraps the calendar top bar in a TravelSurface. It passes its four captured values unchanged to a
 * new CalendarTopBarContent, which is wrapped by i0.s_2.rememberComposableLambda and given as the
 * surface content. CalendarScaffold creates it with showBack as the enabled flag and onBack as the
 * navigation callback.
 */
package app.search.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.l0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SurfaceWithCalendarTopBar implements Function2 {
    public final boolean $enabled;
    public final Function0 $onNavigate;
    public final l0_2 $selectedEnd;
    public final l0_2 $selectedStart;

    /**
     * The holders are taken start first and then end, and CalendarTopBarContent receives them in
     * that order.
     */
    public SurfaceWithCalendarTopBar(boolean enabled, Function0 onNavigate, l0_2 selectedStart, l0_2 selectedEnd) {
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
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // A new CalendarTopBarContent is allocated on each pass that is not skipped and then
        // handed to rememberComposableLambda. The surface gets null as its modifier.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, i0.s_2.rememberComposableLambda(502374629, true, new CalendarTopBarContent(this.$enabled, this.$onNavigate, this.$selectedStart, this.$selectedEnd), composer, 54), composer, 196608, 31);
    }
}
