/*
 * Composable content that draws an input button through
 * BookingCardsKt.inputButtonViewWithDefaults. The button is labelled with a string resource and
 * wired to a Function0 action.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StringResourceContent implements Function2 {
    public static final StringResourceContent INSTANCE = new StringResourceContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) != 2 || !((ComposerImpl) composer).F()) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.c0(1872486363);
            // The action, an object built with the argument 22, is created and passed to n0 only
            // when P() returns the n_2.a marker. Later draws reuse the object read back, so the
            // button keeps one action instance.
            Object rememberedAction = composerImpl.P();
            if (rememberedAction == androidx.compose.runtime.n_2.a) {
                rememberedAction = new IchibaLinkSerializer(22);
                composerImpl.n0(rememberedAction);
            }
            Function0 function0 = (Function0) rememberedAction;
            composerImpl.s(false);
            // The label is resolved from resources on each draw, while the action object stays the
            // same.
            BookingCardsKt.inputButtonViewWithDefaults(function0, R0.g_2.stringResource(2131887483, composerImpl, 0), null, composerImpl, 6, 4);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
