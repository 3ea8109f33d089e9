/*
 * Singleton composable body that draws one localized string resource as TravelText. The text uses
 * the theme's onPrimary color and the bodyMedium style passed through TextStyle.a. The theme
 * instance and its $stable flag are read once and reused for both the color lookup and the
 * typography lookup.
 */
package editprofile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BodyMediumLabelContent implements Function2 {
    public static final BodyMediumLabelContent INSTANCE = new BodyMediumLabelContent();

    public final void invoke(Composer composer, int i) {
        // Skips the body when these changed bits equal 2 and the composer is skipping.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        TravelTheme travelTheme = TravelTheme.INSTANCE;
        int i2 = TravelTheme.$stable;
        // getColors and getTypography both take the composer, so they have to be called inside the
        // composable body rather than held in a field.
        long onPrimary_0d7_KjU = travelTheme.getColors(composer, i2).getOnPrimary_0d7_KjU();
        // TextStyle.a gets bodyMedium with a1.t_2.m as its third argument. The string is resolved
        // from its resource id each time the body runs.
        LabelKt.TravelText_6U9s4tM(StringResources_androidKt.stringResource(2131886370, composer, 0), null, onPrimary_0d7_KjU, TextStyle.a(travelTheme.getTypography(composer, i2).getBodyMedium(), 0, 0, a1.t_2.m, null, 0, null, null, 0, 0, null, null, 16777211), false, 0, 0, null, 0.0f, 0.0f, 0, 0, null, null, 3, 0, false, false, false, null, composer, 0, 0, 1032178);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
