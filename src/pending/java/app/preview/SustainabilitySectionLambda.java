/*
 * Shows ShowSustainabilityBottomSheet for DefaultSustainability's description, badge and items,
 * with a sheet state that starts at t5_2.Expanded. The confirm-value and dismiss callbacks come
 * from composer lookups, which build UiEventLambda(15) and PromotionDispatcher(27) only when they
 * return n_2.a. The s5_2 sheet state itself is constructed anew on every call that gets past the
 * early return.
 */
package app.preview;

import X.s5_2;
import X.t5_2;

import androidx.compose.runtime.ComposerImpl;

import java.util.List;

import jp.co.valvilio.travel.andro.provider.data.Sustainability;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SustainabilitySectionLambda implements Function2 {
    public static final SustainabilitySectionLambda INSTANCE = new SustainabilitySectionLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        if ((changed & 0xb) == 2) {
            ComposerImpl comp = (ComposerImpl) composer;
            if (comp.F()) { comp.V(); return; }
        }
        Sustainability defaults = SustainabilityComposablesKt.DefaultSustainability;
        String description = defaults.description;
        List items = defaults.sustainabilityItems;
        // A null sustainabilityItems gives a null itemList, which is passed on as null; only a
        // non-null list goes through g2_2.c0.
        qe.c_2 itemList = items != null ? com.google.android.gms.internal.measurement.g2_2.c0(items) : null;
        ComposerImpl comp = (ComposerImpl) composer;
        // comp.m(M0.G0_2.h) must return a j1.c_2, or the cast throws ClassCastException; the
        // result becomes the second argument of the s5_2 constructor.
        j1.c_2 density = (j1.c_2) comp.m(M0.G0_2.h);
        t5_2 initialValue = t5_2.Expanded;
        comp.c0(-1364927363); Object rem2 = comp.P(); if (rem2 == androidx.compose.runtime.n_2.a) { rem2 = new app.shared.UiEventLambda(15); comp.n0(rem2); } Function1 confirmValueChange = (Function1) rem2; comp.s(false);
        s5_2 sheetState = new s5_2(true, density, initialValue, confirmValueChange, false);
        comp.c0(-1364924106); Object rem = comp.P(); if (rem == androidx.compose.runtime.n_2.a) { rem = new jp.co.valvilio.travel.andro.promotion.data.PromotionDispatcher(27); comp.n0(rem); } Function0 onDismiss = (Function0) rem; comp.s(false);
        SustainabilityComposablesKt.ShowSustainabilityBottomSheet(description, defaults.badge, itemList, sheetState, onDismiss, composer);
    }
}
