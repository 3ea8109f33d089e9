/*
 * Composable body that draws one string resource as text, using the theme's on-canvas primary
 * colour and body-medium style.
 */
package app.setting.review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.res.StringResources_androidKt;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BodyMediumTextContent implements Function2<Composer, Integer, Unit> {

    public static final BodyMediumTextContent instance = new BodyMediumTextContent();

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        invoke(composer, i.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips recomposition when the masked flags equal 2 and the composer reports skipping.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // The string is resolved through the composer on every composition, so it follows the
        // current resources.
        String strStringResource = StringResources_androidKt.stringResource(2131886777, composer, 0);
        long onCanvasPrimary_0d7_KjU = TravelTheme.INSTANCE.getColors(composer, TravelTheme.$stable).getOnCanvasPrimary_0d7_KjU();
        TravelTheme travelTheme = TravelTheme.INSTANCE;
        // Only the text, the colour and the style are supplied. A null modifier and zero, false or
        // null values fill the remaining TravelText parameters.
        LabelKt.TravelText_6U9s4tM(strStringResource, null, onCanvasPrimary_0d7_KjU, travelTheme.getTypography(composer, TravelTheme.$stable).getBodyMedium(), false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, null, null, 0, 0, false, false, false, null, composer, 0, 0, 1048562);
    }
}
