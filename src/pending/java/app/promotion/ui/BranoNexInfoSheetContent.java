/*
 * Previews BranoNexInfoBottomSheet. It reads the density composition local and builds a fresh s5_2
 * from it on each run, then passes that with one stored CallbackLambda.
 */
package app.promotion.ui;

import X.s5_2;

import app.compose.CompositionLocals;
import app.profile.models.CallbackLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.y1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BranoNexInfoSheetContent implements Function2 {

    public static final BranoNexInfoSheetContent instance = new BranoNexInfoSheetContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        y1_2 densityLocal = CompositionLocals.localDensity;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The value that m returns for localDensity is cast to j1.c_2; any other type throws
        // ClassCastException.
        j1.c_2 density = (j1.c_2) composerImpl.m(densityLocal);
        // The sheet state is never stored, so every run that passes the skip check makes a new
        // one.
        s5_2 sheetState = new s5_2(density);
        composerImpl.c0(-1153746214);
        // Dismiss callback is created once and kept across recompositions.
        Object value = composerImpl.P();
        // When P() yields the n_2.a marker, a CallbackLambda(16) is made and handed to n0; any
        // other value from P() is reused as is.
        if (value == n_2.a) {
            value = new CallbackLambda(16);
            composerImpl.n0(value);
        }
        Function0 function = (Function0) value;
        composerImpl.s(false);
        BranoNexInfoBottomSheetKt.BranoNexInfoBottomSheet(sheetState, function, null, composerImpl, 48, 4);
    }
}
