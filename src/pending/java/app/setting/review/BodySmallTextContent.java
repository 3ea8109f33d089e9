/*
 * Composable body that draws one string resource in the theme's body-small style, with a modifier
 * derived from the theme's medium1 spacing.
 */
package app.setting.review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BodySmallTextContent implements Function2<Composer, Integer, Unit> {

    public static final BodySmallTextContent instance = new BodySmallTextContent();

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        invoke(composer, i.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Nothing is emitted when the masked flags equal 2 and the composer is skipping.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        Modifier.Companion modifierCompanion = Modifier.Companion;
        TravelTheme travelTheme = TravelTheme.INSTANCE;
        int i2 = TravelTheme.$stable;
        // The spacing is read from the current theme on each composition, so a theme change
        // updates the modifier.
        Modifier modifierPadding = androidx.compose.foundation.layout.a_2.l(modifierCompanion, travelTheme.getSpacing(composer, i2).getMedium1_D9Ej5fM());
        String strStringResource = StringResources_androidKt.stringResource(2131886269, composer, 0);
        W0.Z_2 bodySmall = travelTheme.getTypography(composer, i2).getBodySmall();
        // Colour is passed as 0L, unlike the other text bodies here, so no explicit theme colour
        // is applied.
        LabelKt.TravelText_6U9s4tM(strStringResource, modifierPadding, 0L, bodySmall, false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, null, null, 0, 0, false, false, false, null, composer, 0, 0, 1048564);
    }
}
