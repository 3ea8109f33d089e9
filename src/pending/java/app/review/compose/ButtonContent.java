/*
 * Composable content for a filled button. Its label comes from a fixed string resource, and clicks
 * go to the stored onClick. The Object-typed invoke unboxes the changed flags, delegates to the
 * typed invoke and returns Unit.
 */
package app.review.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.ButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
    public final Function0 onClick;

    public ButtonContent(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The body is skipped, with V() called instead, only when (changed & 11) equals 2 and F()
        // returns true. For example, changed 2 may skip, but changed 3 always draws.
        if ((changed & 11) != 2 || !((ComposerImpl) composer).F()) {
            String label = R0.g_2.stringResource(2131886315, composer, 0);
            m0.s_2 modifier = androidx.compose.foundation.layout.d_2.e(m0.p_2.d, 1.0f);
            // The mask 2040 sets bits 3 through 10, so the eight arguments after the modifier take
            // their defaults and the falses and nulls passed there are not used.
            ButtonKt.TravelFilledButton(label, this.onClick, modifier, false, false, null, null, null, null, null, null, composer, 384, 0, 2040);
        } else {
            ((ComposerImpl)composer).V();
        }
    }
}
