/*
 * Renders CheckInTimeSection for a preview with an empty chip list, 1 and true as its first
 * arguments, and a MiscLambda(19) callback obtained through the composer.
 */
package app.checkin.timeselect;

import app.search.filter.MiscLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.n_2;

import com.google.android.gms.internal.measurement.g2_2;

import qe.ChipFilterState;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CheckInSectionPreview implements Function2 {
    public static final CheckInSectionPreview instance = new CheckInSectionPreview();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the flag bits masked with 11 equal 2 and F() on the composer is true, V() is called
        // and nothing is drawn; any other value falls through to build the section.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        ChipFilterState chipFilterState = g2_2.c0(CollectionsKt.emptyList());
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.c0(1480728471);
        Object remembered = composerImpl2.P();
        // A new MiscLambda(19) is made and handed to n0 only when P() returned the n_2.a marker;
        // otherwise whatever P() returned is cast to Function1 and used.
        if (remembered == n_2.a) {
            remembered = new MiscLambda(19);
            composerImpl2.n0(remembered);
        }
        composerImpl2.s(false);
        CheckInTimeKt.CheckInTimeSection(1, true, chipFilterState, (Function1) remembered, null, null, null, composerImpl2, 3126, 112);
    }
}
