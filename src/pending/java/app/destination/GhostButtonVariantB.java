/*
 * Draws one ghost button labelled EmptySpacerItem.LABEL_B that runs the stored callback on click;
 * AlertDialogContent uses it for its first button slot and passes it onConfirm.
 */
package app.destination;

import jp.co.valvilio.travel.andro.design.foundation.component.ButtonKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GhostButtonVariantB implements Function2 {

    public final Function0 onClick;

    public GhostButtonVariantB(Function0 function0) {
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Flags masked with 11 equal to 2, together with a true F(), make the method call V() and
        // skip redrawing the button.
        if ((i & 11) == 2) {
            final ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        ButtonKt.TravelGhostButton(EmptySpacerItem.LABEL_B, this.onClick, null, false, null, null, null, null, null, null, null, null, null, null, null, composer, 6, 0, 32764);
    }
}
