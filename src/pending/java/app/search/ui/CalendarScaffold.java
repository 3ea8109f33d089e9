/*
 * Builds the calendar screen as a TravelScaffold, passing a SurfaceWithCalendarTopBar and a
 * CalendarSurfaceContent as two composable lambdas. Both lambdas receive startState and endState,
 * so they read the same holders. The scaffold also gets a PageVisitEventProvider made from the
 * enabled flag, title, subtitle and description, and a new one is built only when a composer check
 * on one of those four returns true or nothing is stored yet. invoke must get a Composer as its
 * first argument and a Number as its second, or the casts throw.
 */
package app.search.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffoldKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.l0_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.o0_2;
import androidx.compose.runtime.x1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CalendarScaffold implements Function2 {
    public final boolean $enabled;
    public final String $title;
    public final String $subtitle;
    public final String $description;
    public final boolean $showBack;
    public final Function0 $onBack;
    public final l0_2 $startState;
    public final l0_2 $endState;
    public final Function1 $onSelect;
    public final x1_2 $headerState;

    /**
     * Captures everything invoke needs; every field is final, so changing any value takes a new
     * instance.
     */
    public CalendarScaffold(boolean enabled, String title, String subtitle, String description, boolean showBack, Function0 onBack, l0_2 startState, l0_2 endState, Function1 onSelect, x1_2 headerState) {
        this.$enabled = enabled;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$description = description;
        this.$showBack = showBack;
        this.$onBack = onBack;
        this.$startState = startState;
        this.$endState = endState;
        this.$onSelect = onSelect;
        this.$headerState = headerState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the masked flags equal 2 and F() returns true, V() runs and nothing else is
        // composed.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        m0.p_2 modifierCompanion = m0.p_2.d;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.c0(-584450601);
        Object semanticsBlock = composerImpl2.P();
        o0_2 empty = n_2.a;
        // ConfigurableLambda(3) is created only when P() returns the n_2.a sentinel and is stored
        // with n0. It then becomes the block given, with false, to T0.n_2.a to build the scaffold
        // modifier.
        if (semanticsBlock == empty) {
            semanticsBlock = new ConfigurableLambda(3);
            composerImpl2.n0(semanticsBlock);
        }
        composerImpl2.s(false);
        m0.s_2 modifier = T0.n_2.a(modifierCompanion, false, (Function1) semanticsBlock);
        composerImpl2.c0(-584432023);
        // The non-short-circuit | makes j() on the flag and i() on each string all run on every
        // pass, whatever the earlier calls returned.
        boolean changed = composerImpl2.j(this.$enabled) | composerImpl2.i(this.$title) | composerImpl2.i(this.$subtitle);
        String description = this.$description;
        boolean anyChanged = composerImpl2.i(description) | changed;
        boolean enabled = this.$enabled;
        String title = this.$title;
        String subtitle = this.$subtitle;
        Object remembered = composerImpl2.P();
        // PageVisitEventProvider takes title, subtitle, enabled, then 0, then description, an
        // order that differs from the fields. NavigatorScaffold passes 2 in that fourth place.
        if (anyChanged || remembered == empty) {
            remembered = new PageVisitEventProvider(title, subtitle, enabled, 0, description);
            composerImpl2.n0(remembered);
        }
        composerImpl2.s(false);

        // showBack and onBack go only to the top bar lambda, and onSelect and headerState only to
        // the content lambda. startState and endState go to both.
        TravelScaffoldKt.TravelScaffold_1ed15RE(modifier, (Function0) remembered, i0.s_2.rememberComposableLambda(565511080, true, new SurfaceWithCalendarTopBar(this.$showBack, this.$onBack, this.$startState, this.$endState), composerImpl2, 54), null, null, null, 0, 0L, 0L, null, false, i0.s_2.rememberComposableLambda(1025019477, true, new CalendarSurfaceContent(this.$onSelect, this.$startState, this.$endState, this.$headerState), composerImpl2, 54), composerImpl2, 384, 48, 2040);
    }
}
