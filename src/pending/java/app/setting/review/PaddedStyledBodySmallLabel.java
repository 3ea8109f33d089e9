/*
 * Draws a string resource in a copy of the theme's body-small style, with one property replaced by
 * a1.t_2.g. The text carries a modifier built from the theme's medium1 spacing, and 0L is passed
 * as its color. It differs from PaddedBodySmallCaption only in the resource it looks up, and one
 * stateless instance serves as a two-argument function over a composer and an int flag word.
 */
package app.setting.review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaddedStyledBodySmallLabel implements Function2 {
    public static final PaddedStyledBodySmallLabel INSTANCE = new PaddedStyledBodySmallLabel();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The untyped overload casts both arguments, calls the typed one, and always returns Unit.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the masked flag bits equal 2 and the composer check succeeds, the body is not run.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        m0.p_2 modifierCompanion = m0.p_2.d;
        TravelTheme travelTheme = TravelTheme.INSTANCE;
        int stable = TravelTheme.$stable;
        // The modifier is the empty modifier companion with the theme's medium1 spacing applied.
        m0.s_2 modifier = androidx.compose.foundation.layout.a_2.l(modifierCompanion, travelTheme.getSpacing(composer, stable).getMedium1_D9Ej5fM());
        // Body-small is copied with one property overridden and every other property kept, and 0L
        // is passed in place of a theme color.
        LabelKt.TravelText_6U9s4tM(R0.g_2.stringResource(2131886291, composer, 0), modifier, 0L,
                W0.Z_2.a(travelTheme.getTypography(composer, stable).getBodySmall(), 0L, 0L, a1.t_2.g, null, 0L, null, null, 0, 0L,
                null, null, 16777211), false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, null, null, 0, 0, false, false, false,
                null, composer, 0, 0, 1048564);
    }
}
