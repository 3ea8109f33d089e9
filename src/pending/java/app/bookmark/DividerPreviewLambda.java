/*
 * Preview composable that draws a single horizontal divider in the theme's outline colour,
 * skipping when the change flags show nothing new.
 */
package app.bookmark;

import androidx.compose.runtime.Composer;

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DividerPreviewLambda implements Function2 {

    public static final DividerPreviewLambda instance = new DividerPreviewLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        // The colour is looked up from TravelTheme through the composer on each call; the first
        // two divider arguments are null and 0.0f.
        X.O1_2.HorizontalDivider_9IZ8Weo(null, 0.0f, TravelTheme.INSTANCE.getColors($composer, TravelTheme.$stable).getOutline_0d7_KjU(), $composer, 0, 3);
    }
}
