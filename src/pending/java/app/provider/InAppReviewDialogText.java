/*
 * Shared stateless composable that renders one fixed English paragraph about the in-app review
 * flow. It draws it with TravelText in the theme's onCanvasPrimary color and bodyMedium style.
 */
package app.provider;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InAppReviewDialogText implements Function2 {
    public static final InAppReviewDialogText INSTANCE = new InAppReviewDialogText();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips the draw when the flags give (i & 11) == 2 and F() returns true, calling V()
        // instead.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // Color and typography are looked up on each composition, so a theme change restyles the
        // text; every other TravelText parameter is left at 0, null or false.
        LabelKt.TravelText_6U9s4tM("This is dummy dialog since we cannot see any UI of In-app review in debug. It will treat as you skip in-app review. Note that we call in-app review API here but it will not shown in production due to Google's restrictions.", null, TravelTheme.INSTANCE.getColors(composer, TravelTheme.$stable).getOnCanvasPrimary_0d7_KjU(), TravelTheme.INSTANCE.getTypography(composer, TravelTheme.$stable).getBodyMedium(), false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, null, null, 0, 0, false, false, false, null, composer, 6, 0, 1048562);
    }
}
