/*
 * Preview of CancelSelectScreens.CancelStep1TopAppBar with true as its first argument and a
 * remembered NavArgsFactory(11) as its third, Function0 argument. SurfaceSlotGPreview shows it
 * inside a TravelSurface through PreviewLambdas.cancelStep1TopAppBarLambda.
 */
package app.cancelcharge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.reservation.ui.NavArgsFactory;

public final class CancelStep1TopAppBarPreview implements Function2 {
    public static final CancelStep1TopAppBarPreview INSTANCE = new CancelStep1TopAppBarPreview();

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
        composerImpl.c0(-180462516);
        Object rememberedValue = composerImpl.rememberedValue();
        // The factory is created on the first composition and reused afterwards, so the top bar
        // receives the same Function0 instance on every recomposition.
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new NavArgsFactory(11);
            composerImpl.updateRememberedValue(rememberedValue);
        }
        Function0 function0 = (Function0) rememberedValue;
        composerImpl.s(false);
        CancelSelectScreens.CancelStep1TopAppBar(true, null, function0, composerImpl, 390, 2);
    }
}
