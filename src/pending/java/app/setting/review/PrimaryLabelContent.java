/*
 * Draws one string resource in the theme's primary colour, using a copy of the body-medium style
 * with one property replaced.
 */
package app.setting.review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.res.StringResources_androidKt;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PrimaryLabelContent implements Function2<Composer, Integer, Unit> {

    public static final PrimaryLabelContent instance = new PrimaryLabelContent();

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        invoke(composer, i.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips the body when the masked flags equal 2 and the composer is skipping.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        TravelTheme travelTheme = TravelTheme.INSTANCE;
        int i2 = TravelTheme.$stable;
        // The style is derived from body-medium on each composition rather than kept, so a theme
        // change reaches it; only the value a1.t_2.m is supplied, and the other arguments are left
        // at zero or null.
        W0.Z_2 textStyleCopy = W0.Z_2.a(travelTheme.getTypography(composer, i2).getBodyMedium(), 0L, 0L, a1.t_2.m, null, 0L, null, null, 0, 0L, null, null, 16777211);
        // Primary colour is used here, where the other text bodies use on-canvas primary.
        long primary_0d7_KjU = travelTheme.getColors(composer, i2).getPrimary_0d7_KjU();
        LabelKt.TravelText_6U9s4tM(StringResources_androidKt.stringResource(2131886290, composer, 0), null, primary_0d7_KjU, textStyleCopy, false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, null, null, 0, 0, false, false, false, null, composer, 0, 0, 1048562);
    }
}
