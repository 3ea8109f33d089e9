/*
 * Builds the guest selection screen as a TravelScaffold, passing NavigatorHeaderContent with the
 * back callback as one composable lambda and GuestSelectionScaffold with the navigator state, date
 * holder and onSelect as another. A PageVisitEventProvider made from the enabled flag, title,
 * subtitle and description is passed too, and a new one is built only when a check on one of those
 * four returns true or nothing is stored yet. The steps match CalendarScaffold, with different
 * lambdas, group keys, and ConfigurableLambda and PageVisitEventProvider arguments (4 and 2).
 */
package app.search.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffoldKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.l0_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.o0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavigatorScaffold implements Function2 {
    public final boolean $enabled;
    public final String $title;
    public final String $subtitle;
    public final String $description;
    public final Function0 $onBack;
    public final v.L0_2 $navigatorState;
    public final l0_2 $dateState;
    public final Function1 $onSelect;

    /**
     * Captures the values invoke passes on; every field is final.
     */
    public NavigatorScaffold(boolean enabled, String title, String subtitle, String description, Function0 onBack, v.L0_2 navigatorState, l0_2 dateState, Function1 onSelect) {
        this.$enabled = enabled;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$description = description;
        this.$onBack = onBack;
        this.$navigatorState = navigatorState;
        this.$dateState = dateState;
        this.$onSelect = onSelect;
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
        m0.p_2 modifierCompanion = m0.p_2.d;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.c0(120266231);
        Object semanticsBlock = composerImpl2.P();
        o0_2 empty = n_2.a;
        // ConfigurableLambda(4) is built only when P() returns the n_2.a sentinel, and together
        // with false it feeds T0.n_2.a to make the modifier handed to the scaffold.
        if (semanticsBlock == empty) {
            semanticsBlock = new ConfigurableLambda(4);
            composerImpl2.n0(semanticsBlock);
        }
        composerImpl2.s(false);
        m0.s_2 modifier = T0.n_2.a(modifierCompanion, false, (Function1) semanticsBlock);
        composerImpl2.c0(120286409);
        // Every check runs on each pass because | does not short-circuit, and the check on
        // description is ORed in afterwards.
        boolean changed = composerImpl2.j(this.$enabled) | composerImpl2.i(this.$title) | composerImpl2.i(this.$subtitle);
        String description = this.$description;
        boolean anyChanged = composerImpl2.i(description) | changed;
        boolean enabled = this.$enabled;
        String title = this.$title;
        String subtitle = this.$subtitle;
        Object remembered = composerImpl2.P();
        // The arguments go in the order title, subtitle, enabled, 2, description, which is not the
        // field order, and CalendarScaffold puts 0 where this passes 2.
        if (anyChanged || remembered == empty) {
            remembered = new PageVisitEventProvider(title, subtitle, enabled, 2, description);
            composerImpl2.n0(remembered);
        }
        composerImpl2.s(false);

        // onBack goes only to the header lambda, and navigatorState, dateState and onSelect go
        // only to the body lambda.
        TravelScaffoldKt.TravelScaffold_1ed15RE(modifier, (Function0) remembered, i0.s_2.rememberComposableLambda(-1255571089, true, new NavigatorHeaderContent(this.$onBack), composerImpl2, 54), null, null, null, 0, 0L, 0L, null, false, i0.s_2.rememberComposableLambda(255591516, true, new GuestSelectionScaffold(this.$navigatorState, this.$dateState, this.$onSelect), composerImpl2, 54), composerImpl2, 384, 48, 2040);
    }
}
