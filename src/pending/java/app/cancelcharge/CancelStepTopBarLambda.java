/*
 * Composable lambda for the first cancel step's top bar. Each run that is not skipped reads the
 * captured top-bar state and tells CancelStep1TopAppBar whether that value is not a CouponRequest.
 * It also passes a back callback that forwards to the captured navigator's navigateUp. Both
 * captured values are set once, at construction.
 */
package app.cancelcharge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.x1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.reservation.ui.ComposeMarker;
import app.reservation.ui.CouponRequest;
import app.reservation.ui.ReferenceForwarder;

public final class CancelStepTopBarLambda implements Function2 {
    public final G9.f_2 navigator;
    public final x1_2 topBarState;

    public CancelStepTopBarLambda(G9.f_2 navigator, x1_2 topBarState) {
        this.navigator = navigator;
        this.topBarState = topBarState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Generic entry point that unboxes the change flags, delegates to the typed overload and
        // always returns Unit.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip the group when nothing changed and the composer is skipping.
        if ((i & 11) != 2 || !((ComposerImpl) composer).F()) {
            // Evaluated on every run that is not skipped, so the flag reflects whatever the state
            // holds at that moment.
            boolean isNotCouponRequest = !(((ComposeMarker) this.topBarState.getValue()) instanceof CouponRequest);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.c0(257872380);
            boolean navigatorChanged = composerImpl.i(this.navigator);
            Object rememberedValue = composerImpl.P();
            // A new forwarder is built only when the navigator check reports true or the retrieved
            // value is the n_2.a sentinel; otherwise the retrieved value is passed on as the back
            // callback.
            if (navigatorChanged || rememberedValue == n_2.a) {
                rememberedValue = new ReferenceForwarder(0, this.navigator, G9.f_2.class, "navigateUp", "navigateUp()Z", 8, 6);
                composerImpl.n0(rememberedValue);
            }
            composerImpl.s(false);
            CancelSelectScreens.CancelStep1TopAppBar(isNotCouponRequest, null, (Function0) rememberedValue, composerImpl, 0, 2);
            return;
        }
        ((ComposerImpl) composer).V();
    }
}
