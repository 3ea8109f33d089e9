/*
 * Renders a themed alert dialog whose two button slots are ghost buttons wired to the callbacks
 * given at construction. Compose calls the Function2 bridge, which unboxes the change flags and
 * forwards them to the typed invoke. That method reads a theme color and gets a dismiss-request
 * lambda through the composer's P/n0 pair. It then hands all of this, with two EmptySpacerItem
 * labels, to AlertDialog_Oix01E0.
 */
package app.destination;

import provider.data.ContentResetAction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertDialogContent implements Function2 {
    public final Function0 onConfirm;
    public final Function0 onDismiss;

    public AlertDialogContent(Function0 function0, Function0 function02) {
        this.onConfirm = function0;
        this.onDismiss = function02;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the flags masked with 11 equal 2 and F() returns true, V() is called and nothing is
        // emitted on this pass.
        if ((i & 11) == 2) {
            final ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }


        // The theme's canvas-low color, read as a packed long, is passed to the dialog after the
        // two label arguments.
        long scrim = TravelTheme.INSTANCE.getColors(composer, 
                TravelTheme.$stable).getCanvasLow_0d7_KjU();
        
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(-1425387046);
        Object cachedDismiss = composerImpl.P();
        // The dialog's onDismissRequest is this cached ContentResetAction, not the onDismiss
        // field, so onDismiss runs only through the dismiss button built below.
        if (cachedDismiss == androidx.compose.runtime.n_2.a) {
            ContentResetAction lambda = new ContentResetAction(17);
            composerImpl.n0(lambda);
            cachedDismiss = lambda;
        }
        final Function0 onDismissRequest = (Function0) cachedDismiss;
        composerImpl.s(false);
        // onConfirm goes into the first button slot through GhostButtonVariantB, and onDismiss
        // into the second through GhostButtonVariantC.
        X.r_2.AlertDialog_Oix01E0(onDismissRequest, i0.s_2.rememberComposableLambda(1280740583, true, new GhostButtonVariantB(this.onConfirm), composerImpl, 54),
                null, i0.s_2.rememberComposableLambda(5816937, true, new GhostButtonVariantC(this.onDismiss), composerImpl, 54),
                null, EmptySpacerItem.CONFIRM_LABEL, EmptySpacerItem.DISMISS_LABEL, null, scrim, 0L,
                0L, 0L, 0.0f, null, composerImpl, 1772598, 0, 16020);
    }
}
