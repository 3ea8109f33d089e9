/*
 * Shared preview composable that renders PlanDescription with a fixed sample sentence, the theme's
 * onCanvasPrimary color and labelMedium style, followed by true and 5. PreviewLambdaRegistry wraps
 * it as lambda4, which SurfacePreviewAlt places inside a TravelSurface.
 */
package app.provider;

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlanDescriptionPreview implements Function2 {
    public static final PlanDescriptionPreview INSTANCE = new PlanDescriptionPreview();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        String str2;
        // Skipped when (i & 11) == 2 and F() returns true, with V() called instead.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        TravelTheme theme = TravelTheme.INSTANCE;
        int stable = TravelTheme.$stable;
        str2 = "lorem ipsum dolor sit amet, consectetur adipiscing elit. ";
        PlanFeaturesKt.PlanDescription_oC9nPe0(str2, theme.getColors(composer, stable).getOnCanvasPrimary_0d7_KjU(), theme.getTypography(composer, stable).getLabelMedium(), true, 5, null, null, composer, 27654, 96);
    }
}
