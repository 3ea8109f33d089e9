/*
 * Composable content for a filled button whose label and click handler are both supplied at
 * construction. The Object-typed invoke unboxes the flags and delegates to the typed invoke.
 */
package app.review.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.ButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReviewButton implements Function2 {
    public final String label;
    public final Function0 onClick;

    public ReviewButton(String label, Function0 onClick) {
        this.label = label;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The body is skipped, with V() called instead, only when (changed & 11) equals 2 and F()
        // returns true.
        if ((changed & 11) != 2 || !((ComposerImpl) composer).F()) {
            m0.s_2 modifier = androidx.compose.foundation.layout.d_2.e(m0.p_2.d, 1.0f);
            // The mask 2040 sets bits 3 through 10, so only label, onClick and modifier are used
            // and the remaining arguments take defaults.
            ButtonKt.TravelFilledButton(this.label, this.onClick, modifier, false, false, null, null, null, null, null, null, composer, 384, 0, 2040);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
