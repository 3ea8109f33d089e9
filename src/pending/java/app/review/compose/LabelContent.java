/*
 * Composable content that draws a single text label from a fixed string resource. It uses the
 * theme's primary on-canvas colour and the bodyMedium style with one field replaced. It is a
 * stateless singleton, and the Object-typed invoke unboxes the flags and delegates to the typed
 * invoke.
 */
package app.review.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelContent implements Function2 {
    public static final LabelContent INSTANCE = new LabelContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skips and calls V() only when (changed & 11) equals 2 and F() returns true.
        if ((changed & 11) != 2 || !((ComposerImpl) composer).F()) {
            String text = R0.g_2.stringResource(2131887687, composer, 0);
            m0.s_2 modifier = androidx.compose.foundation.layout.d_2.e(m0.p_2.d, 1.0f);
            long color = TravelTheme.INSTANCE.getColors(composer, TravelTheme.$stable).getOnCanvasPrimary_0d7_KjU();
            // The mask 16777211 has every low 24 bit set except bit 2. Only the third argument,
            // a1.t_2.m, is applied; the other fields keep bodyMedium's values.
            W0.Z_2 style = W0.Z_2.a(TravelTheme.INSTANCE.getTypography(composer, TravelTheme.$stable).getBodyMedium(), 0L, 0L, a1.t_2.m, null, 0L, null, null, 0, 0L, null, null, 16777211);
            D.h_2 verticalCenter = D.o_2.e;
            // The mask 1023984 leaves bits 0 to 3, 13 and 14 clear. Only text, modifier, color,
            // style, verticalCenter and 3 are used; every other argument takes its default.
            LabelKt.TravelText_6U9s4tM(text, modifier, color, style, false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, null, verticalCenter, 3, 0, false, false, false, null, composer, 48, 3072, 1023984);
        } else {
            ((ComposerImpl)composer).V();
        }
    }
}
