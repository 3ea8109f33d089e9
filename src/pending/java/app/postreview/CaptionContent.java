/*
 * Draws one themed text line as a Compose body. The typed invoke reads a string resource and takes
 * the onCanvasPrimary colour from TravelTheme. It derives a style from the theme's bodyMedium and
 * hands all of this to TravelText with the m0.p_2.d-based modifier and alignment D.o_2.e. The
 * class holds no fields, so the single INSTANCE can be shared by every caller.
 */
package app.postreview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CaptionContent implements Function2 {
    public static final CaptionContent INSTANCE = new CaptionContent();

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        String stringResource;
        // Flags masked with 11 equal to 2, together with F returning true, end the call after V
        // without drawing the text.
        if ((changed & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        stringResource = StringResources_androidKt.stringResource(2131887108, composer, 0);
        TravelTheme theme = TravelTheme.INSTANCE;
        int stable = TravelTheme.$stable;
        long onCanvasPrimary = theme.getColors(composer, stable).getOnCanvasPrimary_0d7_KjU();
        // The style is TextStyle.a applied to bodyMedium with a1.t_2.m.
        TextStyle style = TextStyle.a(theme.getTypography(composer, stable).getBodyMedium(), 0L, 0L, a1.t_2.m, null, 0L, null, null, 0, 0L, null, null, 16777211);
        LabelKt.TravelText_6U9s4tM(stringResource, androidx.compose.foundation.layout.d_2.e(m0.p_2.d, 1.0f), onCanvasPrimary, style, false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, null, D.o_2.e, 0, 0, false, false, false, null, composer, 48, 3072, 1040368);
    }
}
