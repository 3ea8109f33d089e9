/*
 * Renders the submit button as a Compose body. The Object overload unboxes the Composer and the
 * changed-flags int and forwards them to the typed invoke. That method may return early; otherwise
 * it draws a TravelFilledButton labelled from a string resource and wired to the stored click
 * callback.
 */
package app.postreview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
    public final Function0<Unit> $onSubmitClicked;

    public ButtonContent(Function0<Unit> onSubmitClicked) {
        this.$onSubmitClicked = onSubmitClicked;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        String stringResource;
        // When the flags masked with 11 equal 2 and F on the composer returns true, V is called
        // and no button is drawn; every other flag value draws.
        if ((changed & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        stringResource = StringResources_androidKt.stringResource(2131886315, composer, 0);
        Modifier modifier = androidx.compose.foundation.layout.d_2.e(m0.p_2.d, 1.0f);
        ButtonKt.TravelFilledButton(stringResource, this.$onSubmitClicked, modifier, false, false, null, null, null, null, null, null, composer, 384, 0, 2040);
    }
}
