/*
 * Calls ReviewStarSelectionKt.ExpandableReviewsStarsSectionPreview with a chip filter state built
 * from an empty list, a modifier from d_2.e applied to ModifierCompanion with 1.0f, and four
 * callbacks held on the composer. The shared INSTANCE is called through the generic invoke, which
 * unboxes the int argument and delegates to the typed invoke. That method either returns early
 * after the flag test or builds each argument in a fixed sequence and then makes the single call.
 */
package app.design.sheets;

import app.compose.ComposerGroups;
import app.review.compose.NoOpCallbackLambda;
import app.profile.models.CallbackLambda;
import app.search.state.ChipFilterState;
import app.search.filter.MiscLambda;
import app.design.modifier.Modifier2;
import app.design.modifier.ModifierCompanion;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.o0_2;

import com.google.android.gms.internal.measurement.g2_2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class EmptyListSectionPreview implements Function2 {
    public static final EmptyListSectionPreview INSTANCE = new EmptyListSectionPreview();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a Number; null or another type throws before anything is
        // composed, and the typed method's result is replaced by Unit.INSTANCE.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip recomposition when nothing changed
        if ((i & 11) == 2) {
            // Reached only when i & 11 equals 2: 11 keeps bits 0, 1 and 3, so i = 2 or i = 6
            // qualifies while 3 and 10 do not; the return then also needs F() to be true.
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        ChipFilterState chipFilterState = g2_2.c0(CollectionsKt.emptyList());
        Modifier2 modifier = androidx.compose.foundation.layout.d_2.e(ModifierCompanion.INSTANCE, 1.0f);
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        // c0 and the direct P read open the callback sequence; the later three reads go through
        // ComposerGroups.nextRememberedValue with their own keys, and s(false) closes the sequence
        // before the call.
        composerImpl2.c0(632663824);
        Object p = composerImpl2.P();
        o0_2 obj = androidx.compose.runtime.n_2.a;
        // Remembered callbacks are created once and cached in the composer
        if (p == obj) {
            // Built only when the read returned the marker n_2.a, then handed to n0; any other
            // read is reused as is, so the cast below relies on it being a Function1.
            p = new MiscLambda(26);
            composerImpl2.n0(p);
        }
        Function1 function1 = (Function1) p;
        Object p2 = ComposerGroups.nextRememberedValue(632665212, composerImpl2, false);
        if (p2 == obj) {
            p2 = new NoOpCallbackLambda(1);
            composerImpl2.n0(p2);
        }
        Function3 function3 = (Function3) p2;
        Object p3 = ComposerGroups.nextRememberedValue(632658992, composerImpl2, false);
        if (p3 == obj) {
            p3 = new CallbackLambda(4);
            composerImpl2.n0(p3);
        }
        Function0 function0 = (Function0) p3;
        Object p4 = ComposerGroups.nextRememberedValue(632666736, composerImpl2, false);
        if (p4 == obj) {
            p4 = new CallbackLambda(5);
            composerImpl2.n0(p4);
        }
        composerImpl2.s(false);
        ReviewStarSelectionKt.ExpandableReviewsStarsSectionPreview(chipFilterState, function1, function3, function0, (Function0) p4, modifier, composerImpl2);
    }
}
