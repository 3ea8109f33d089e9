/*
 * Emits a single TravelText label. Its string comes from a fixed resource id and its style is the
 * theme's bodySmall passed through W0.Z_2.a.
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class BodyTextLambda implements Function2 {
    public static final BodyTextLambda INSTANCE = new BodyTextLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int intValue) {
        // When intValue masked with 11 equals 2 and F() returns true, only V() is called and no
        // text is emitted. Every other combination emits the text.
        if ((intValue & 11) != 2 || !((ComposerImpl) composer).F()) {
            // Apart from the string, the style, the composer and the final int, the arguments are
            // null, zero or false.
            LabelKt.TravelText_6U9s4tM(R0.g_2.stringResource(2131887507, composer, 0), null, 0L, W0.Z_2.a(TravelTheme.INSTANCE.getTypography(composer, TravelTheme.$stable).getBodySmall(), 0L, 0L, a1.t_2.m, null, 0L, null, null, 0, 0L, null, null, 16777211), false, 0L, 0L, null, 0.0F, 0.0F, 0, 0, null, null, 0, 0, false, false, false, null, composer, 0, 0, 1048566);
            return;
        }
        ((ComposerImpl) composer).V();
    }
}
