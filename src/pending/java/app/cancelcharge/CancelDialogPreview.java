/*
 * Preview of the cancel dialog body. It remembers two NavArgsFactory callbacks, built with 9 and
 * 10, and passes them as the first and third arguments of ReservationCancelDialogContent, the same
 * call CancelDialogContent makes with live callbacks. SurfacePreview draws it through
 * CancelPreviewLambdas.cancelDialogPreviewLambda.
 */
package app.cancelcharge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.reservation.ui.NavArgsFactory;

public final class CancelDialogPreview implements Function2 {
    public static final CancelDialogPreview INSTANCE = new CancelDialogPreview();

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        invoke((Composer) composer, ((Number) changedFlags).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changedFlags) {
        if ((changedFlags & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(564980298);
        Object rememberedValue = composerImpl.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // Created on the first composition only; afterwards the stored factory is returned, so the
        // callback object stays the same across recompositions.
        if (rememberedValue == empty) {
            rememberedValue = new NavArgsFactory(9);
            composerImpl.updateRememberedValue(rememberedValue);
        }
        Function0 function0 = (Function0) rememberedValue;
        Object rememberVoid = I3.a_2.f(564980426, composerImpl, false);
        // The second callback follows the same create-once rule.
        if (rememberVoid == empty) {
            rememberVoid = new NavArgsFactory(10);
            composerImpl.updateRememberedValue(rememberVoid);
        }
        Function0 function02 = (Function0) rememberVoid;
        composerImpl.s(false);
        CancelConfirmKt.ReservationCancelDialogContent(function0, null, function02, composerImpl, 390, 2);
    }
}
