/*
 * Shared stateless composable that draws a fixed English title line with TravelText in the theme's
 * onCanvasPrimary color and headlineLarge style.
 */
package app.provider;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InAppReviewTitle implements Function2 {
    public static final InAppReviewTitle INSTANCE = new InAppReviewTitle();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        String str;
        // When (i & 11) == 2 and F() returns true, V() is called and the title is not drawn.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        str = "In-app review API called";
        // Uses the same argument layout as InAppReviewDialogText and differs only in the string
        // and the headlineLarge style.
        LabelKt.TravelText_6U9s4tM(str, null, TravelTheme.INSTANCE.getColors(composer, TravelTheme.$stable).getOnCanvasPrimary_0d7_KjU(), TravelTheme.INSTANCE.getTypography(composer, TravelTheme.$stable).getHeadlineLarge(), false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, null, null, 0, 0, false, false, false, null, composer, 6, 0, 1048562);
    }
}
