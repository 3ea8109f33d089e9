/*
 * Draws a ghost-style button labelled "close" that runs a callback supplied by the caller. The
 * typed invoke draws the button unless the low changed bits equal 2 and the composer's F() returns
 * true, in which case it calls V() and draws nothing.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.ButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PreviewGhostCloseButton implements Function2 {
    /**
     * Given to TravelGhostButton as its second argument; it is stored once and never replaced.
     */
    public final Function0 onClose;

    public PreviewGhostCloseButton(Function0 onClose) {
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !((ComposerImpl) composer).F()) {
            // All optional parameters are null or false, and the integers 6, 0 and 2044 are
            // forwarded unchanged.
            ButtonKt.TravelGhostButton("close", this.onClose, null,
                    false, false, null, null,
                    null, null, null, null, composer, 6,
                    0, 2044);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
