/*
 * Preview singleton that draws the label_symbol_label string with TravelText, using the theme's
 * onPrimary colour and a copy of its bodyMedium style made by W0.Z_2.a. All other text options
 * stay null, zero or false.
 */
package app.ui2;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class ResultTextPreview implements Function2 {
    public static final ResultTextPreview instance = new ResultTextPreview();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When changed & 11 equals 2 and F() holds, V() runs and the method returns before reading
        // the theme.
        if ((i & 11) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
            return;
        }
        TravelTheme travelTheme = TravelTheme.INSTANCE;
        // The same $stable flags go to both getColors and getTypography, so colour and style are
        // read from one composer with identical changed bits.
        int i2 = TravelTheme.$stable;
        LabelKt.TravelText_6U9s4tM(R0.g_2.stringResource(R.string.label_symbol_label, composer, 0), null, travelTheme.getColors(composer, i2).getOnPrimary_0d7_KjU(), W0.Z_2.a(travelTheme.getTypography(composer, i2).getBodyMedium(), 0L, 0L, a1.t_2.m, null, 0L, null, null, 0, 0L, null, null, 16777211), false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, null, null, 0, 0, false, false, false, null, composer, 0, 0, 1048562);
    }
}
