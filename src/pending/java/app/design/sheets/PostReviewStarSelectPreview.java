/*
 * Calls ReviewStarSelectionKt.PostReviewStarSelectSection with fixed values 3, 5, true and false,
 * a chip filter state built from an empty list, and three callbacks kept on the composer. The
 * generic invoke unboxes the int and hands it to the typed invoke, which may return early after
 * the flag test. Otherwise it creates or reuses the callbacks in a fixed sequence, closes that
 * sequence with s(false), and only then makes the call.
 */
package app.design.sheets;

import app.compose.ComposerGroups;
import app.review.compose.NoOpCallbackLambda;
import app.profile.models.CallbackLambda;
import app.search.state.ChipFilterState;
import app.search.filter.MiscLambda;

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

public final class PostReviewStarSelectPreview implements Function2 {
    public static final PostReviewStarSelectPreview INSTANCE = new PostReviewStarSelectPreview();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip recomposition when nothing changed
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        ChipFilterState chipFilterState = g2_2.c0(CollectionsKt.emptyList());
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        // The first read uses P right after c0; the second and third go through
        // ComposerGroups.nextRememberedValue with their own keys.
        composerImpl2.c0(-647180270);
        Object p = composerImpl2.P();
        o0_2 obj = androidx.compose.runtime.n_2.a;
        // Remembered callbacks are created once and cached in the composer
        if (p == obj) {
            // Made only when the read equals n_2.a and then given to n0; a different read is kept
            // and cast to Function1 below.
            p = new MiscLambda(27);
            composerImpl2.n0(p);
        }
        Function1 function1 = (Function1) p;
        Object p2 = ComposerGroups.nextRememberedValue(-647178882, composerImpl2, false);
        if (p2 == obj) {
            p2 = new NoOpCallbackLambda(2);
            composerImpl2.n0(p2);
        }
        Function3 function3 = (Function3) p2;
        Object p3 = ComposerGroups.nextRememberedValue(-647177358, composerImpl2, false);
        if (p3 == obj) {
            p3 = new CallbackLambda(6);
            composerImpl2.n0(p3);
        }
        composerImpl2.s(false);
        // The two nulls after the Function0 fill the remaining optional parameters, and the final
        // two ints are passed through as written.
        ReviewStarSelectionKt.PostReviewStarSelectSection(3, chipFilterState, 5, true, false, function1, function3, (Function0) p3, null, null, composerImpl2, 14380422, 768);
    }
}
