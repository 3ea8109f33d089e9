/*
 * Previews ExplanationBottomSheet. The untyped invoke unboxes the int flags and calls the typed
 * invoke. That method may stop at the skip test; otherwise it creates a bottom sheet state and a
 * callback and passes both to the sheet. The callback is taken from P(), and a new
 * CallbackLambda(3) is made and handed to n0 only when P() returns the n_2.a marker. That lets
 * later passes on the same composer reuse one object.
 */
package app.design.sheets;

import X.U3_2;
import X.s5_2;

import app.profile.models.CallbackLambda;

import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BottomSheetPreview implements Function2 {
    public static final @NotNull BottomSheetPreview INSTANCE = new BottomSheetPreview();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(
            @Nullable androidx.compose.runtime.Composer composer,
            int $changed
    ) {
        // The skip test: for $changed = 2, 2 & 0b1011 = 2 matches, so when F() is also true only
        // V() runs; for $changed = 3 the result is 3, so the sheet is built.
        if ((($changed & 0b1011) == 0b0010) && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
            return;
        }

        s5_2 sheetState = U3_2.rememberModalBottomSheetState(
                false,
                null,
                composer,
                0,
                0b0011
        );

        ((ComposerImpl) composer).c0(1276224121);
        // The c0 call above and s(false) below bracket this lookup, so both stay paired on the
        // path that creates the lambda and on the one that reuses it.
        Object callback = ((ComposerImpl) composer).P();
        if (callback == androidx.compose.runtime.n_2.a) {
            callback = new CallbackLambda(3);
            ((ComposerImpl) composer).n0(callback);
        }
        ((ComposerImpl) composer).s(false);

        // The callback goes in as a Function0. A null third argument and the trailing ints leave
        // the remaining parameters to the callee.
        ExplanationBottomSheetKt.ExplanationBottomSheet(
                sheetState,
                (Function0) callback,
                null,
                composer,
                48,
                0b0100
        );
    }
}
