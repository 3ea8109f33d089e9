/*
 * Composable lambda that shows a caller-supplied string in the theme's small body style and
 * on-canvas primary color. The typed invoke skips when allowed. Otherwise it resolves typography
 * and color from the theme for the current composer and passes them, with an ItemsGrabber, to a
 * shared text helper.
 */
package app.booking2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import text.TextStyle2;

import alignment.ItemsGrabber;

import app.sheet.TextHelper;

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BodySmallText implements Function2 {
    /**
     * The text is fixed at construction, so showing different text needs a new instance.
     */
    public final String text;

    public BodySmallText(String str) {
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip when nothing changed and the composer allows skipping
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        TravelTheme travelTheme = TravelTheme.INSTANCE;
        int i2 = TravelTheme.$stable;
        TextStyle2 bodySmall = travelTheme.getTypography(composer, i2).getBodySmall();
        long onCanvasPrimary_0d7_KjU = travelTheme.getColors(composer, i2).getOnCanvasPrimary_0d7_KjU();
        ItemsGrabber lambda = new ItemsGrabber(3);
        TextHelper.Text__4IGK_g(this.text, null, onCanvasPrimary_0d7_KjU, 0L, null, null, null, 0L, null, lambda, 0L, 0, false, 0, 0, null, bodySmall, composer, 0, 0, 65018);
    }
}
