/*
 * Singleton composable body that draws a localized string as TravelText in the onCanvasPrimary
 * color with the theme's bodySmall style. Its modifier comes from
 * androidx.compose.foundation.layout.d_2.e applied to m0.p_2.d with 1.0f, and D.o_2.e is passed in
 * a later slot.
 */
package editprofile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.res.StringResources_androidKt;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BodySmallLabelContent implements Function2 {
    public static final BodySmallLabelContent INSTANCE = new BodySmallLabelContent();

    public final void invoke(Composer composer, int i) {
        // When these changed bits equal 2 and the composer is skipping, nothing is redrawn.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        TravelTheme travelTheme = TravelTheme.INSTANCE;
        int i2 = TravelTheme.$stable;
        // Unlike the two bodyMedium labels, this label passes the style exactly as read from the
        // theme and does not route it through TextStyle.a. The argument after D.o_2.e is 3.
        LabelKt.TravelText_6U9s4tM(StringResources_androidKt.stringResource(2131886372, composer, 0), androidx.compose.foundation.layout.d_2.e(m0.p_2.d, 1.0f), travelTheme.getColors(composer, i2).getOnCanvasPrimary_0d7_KjU(), travelTheme.getTypography(composer, i2).getBodySmall(), false, 0, 0, null, 0.0f, 0.0f, 0, 0, null, D.o_2.e, 3, 0, false, false, false, null, composer, 48, 3072, 1023984);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
