/*
 * Composes a media option bottom sheet with fixed arguments. It reads one value from the composer,
 * builds an s5_2 that starts at t5_2.Expanded, and obtains one Function1 and four Function0
 * callbacks, then passes them all to MediaOptionSheets.MediaOptionBottomSheet. Each callback comes
 * from a stored value, and a new MiscLambda or LazyValueSupplier is created only when that stored
 * value equals the n_2.a marker.
 */
package app.review.ui;

import app.search.filter.LazyValueSupplier;
import app.search.filter.MiscLambda;

import X.s5_2;
import X.t5_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.y1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MediaOptionSheetContent2 implements Function2 {
    public static final MediaOptionSheetContent2 INSTANCE = new MediaOptionSheetContent2();

    @Override
    public Object invoke(Object o1, Object o2) {
        invoke((Composer) o1, ((Number) o2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int it) {
        if ((it & 11) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
            return;
        }
        y1_2 densityKey = M0.G0_2.h;
        ComposerImpl composer2 = (ComposerImpl) composer;
        // The cast to j1.c_2 throws ClassCastException if the value read with densityKey has any
        // other type.
        j1.c_2 density = (j1.c_2) composer2.m(densityKey);

        t5_2 initialValue = t5_2.Expanded;
        composer2.c0(743781279);
        Object requestKey = composer2.P();
        // Only when P() returns the n_2.a marker is a new MiscLambda(6) built and handed to n0.
        // Otherwise the returned object is reused as the state-change callback.
        if (requestKey == androidx.compose.runtime.n_2.a) {
            requestKey = new MiscLambda(6);
            composer2.n0(requestKey);
        }
        Function1 onStateChange = (Function1) requestKey;
        composer2.s(false);

        // Unlike the callbacks, the s5_2 is constructed anew on every call to invoke.
        s5_2 state = new s5_2(false, density, initialValue, (Function1) onStateChange, false);
        composer2.c0(743784472);
        Object dragKey = composer2.P();
        if (dragKey == androidx.compose.runtime.n_2.a) {
            dragKey = new LazyValueSupplier(11);
            composer2.n0(dragKey);
        }
        Function0 onEdit = (Function0) dragKey;

        Object requestKey2 = I3.a_2.f(743785624, composer2, false);
        if (requestKey2 == androidx.compose.runtime.n_2.a) {
            requestKey2 = new LazyValueSupplier(12);
            composer2.n0(requestKey2);
        }
        Function0 onDelete = (Function0) requestKey2;

        Object dragKey2 = I3.a_2.f(743786776, composer2, false);
        if (dragKey2 == androidx.compose.runtime.n_2.a) {
            dragKey2 = new LazyValueSupplier(13);
            composer2.n0(dragKey2);
        }
        Function0 onShare = (Function0) dragKey2;

        Object dragKey3 = I3.a_2.f(743787800, composer2, false);
        if (dragKey3 == androidx.compose.runtime.n_2.a) {
            dragKey3 = new LazyValueSupplier(14);
            composer2.n0(dragKey3);
        }
        Function0 state2 = (Function0) dragKey3;
        composer2.s(false);

        // The four Function0 arguments come from LazyValueSupplier 11, 12, 13 and 14, in that
        // order. Keep the order in step if any of them is replaced.
        MediaOptionSheets.MediaOptionBottomSheet(true, (Function0) onEdit, (Function0) onDelete, (Function0) onShare, (Function0) state2, state,
                null, composer2, 28086, 64);
    }
}
