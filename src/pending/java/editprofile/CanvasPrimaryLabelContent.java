/*
 * Singleton composable body that draws a localized string as TravelText in the onCanvasPrimary
 * color. It combines the bodyMedium style, passed through TextStyle.a, with the same d_2.e
 * modifier and D.o_2.e argument that BodySmallLabelContent uses.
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

public final class CanvasPrimaryLabelContent implements Function2 {
    public static final CanvasPrimaryLabelContent INSTANCE = new CanvasPrimaryLabelContent();

    public final void invoke(Composer composer, int i) {
        // Returns early through skipToGroupEnd when these changed bits equal 2 and the composer is
        // skipping.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        TravelTheme travelTheme = TravelTheme.INSTANCE;
        int i2 = TravelTheme.$stable;
        // Compared with BodySmallLabelContent, the resource id differs, the argument after D.o_2.e
        // is 0 instead of 3, and the last flag word is 1040368 instead of 1023984. Keep these
        // values in step with the call's parameter order when you edit it.
        LabelKt.TravelText_6U9s4tM(StringResources_androidKt.stringResource(2131886373, composer, 0), androidx.compose.foundation.layout.d_2.e(m0.p_2.d, 1.0f), travelTheme.getColors(composer, i2).getOnCanvasPrimary_0d7_KjU(), TextStyle.a(travelTheme.getTypography(composer, i2).getBodyMedium(), 0, 0, a1.t_2.m, null, 0, null, null, 0, 0, null, null, 16777211), false, 0, 0, null, 0.0f, 0.0f, 0, 0, null, D.o_2.e, 0, 0, false, false, false, null, composer, 48, 3072, 1040368);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
