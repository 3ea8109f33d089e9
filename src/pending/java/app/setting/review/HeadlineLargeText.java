/*
 * Draws one string resource as text in the on-canvas primary color with the theme's headline-large
 * typography. A single shared, stateless instance acts as a two-argument function over a composer
 * and an int flag word.
 */
package app.setting.review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeadlineLargeText implements Function2 {
    public static final HeadlineLargeText INSTANCE = new HeadlineLargeText();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The untyped call casts its arguments, delegates to the typed overload, and always
        // returns Unit.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the masked flags equal 2 and the composer check succeeds, the body is not run and
        // nothing is drawn.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        String stringResource = R0.g_2.stringResource(2131886762, composer, 0);
        TravelTheme travelTheme = TravelTheme.INSTANCE;
        int stable = TravelTheme.$stable;
        // Text, color and the headline-large style are set, and the remaining parameters are left
        // null, false or zero.
        LabelKt.TravelText_6U9s4tM(stringResource, null, travelTheme.getColors(composer, stable).getOnCanvasPrimary_0d7_KjU(),
                travelTheme.getTypography(composer, stable).getHeadlineLarge(), false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, null, null, 0, 0,
                false, false, false, null, composer, 0, 0, 1048562);
    }
}
