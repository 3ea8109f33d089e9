/*
 * Singleton Function2 that writes a single "-" through TravelText. The text style is the theme's
 * bodyMedium typography copied with ColorHolder.EMPHASIS put in, and the text is coloured with the
 * theme's onCanvasPrimary. Drawing is skipped under the same changed-flag test as the sibling
 * lambdas.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import text.TextStyle2;
import font.ColorHolder;
import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DashLabelContent implements Function2 {
    public static final DashLabelContent INSTANCE = new DashLabelContent();

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 0x2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        TravelTheme theme = TravelTheme.INSTANCE;
        int stable = TravelTheme.$stable;
        // 16777211 is 0xFFFFFB, all 24 low bits set except bit 2, which lines up with the third
        // value argument, ColorHolder.EMPHASIS. So copy takes that one value and keeps the rest of
        // bodyMedium.
        TextStyle2 style = TextStyle2.copy(theme.getTypography(composer, stable).getBodyMedium(), 0L, 0L, ColorHolder.EMPHASIS, null, 0L, null, null, 0, 0L, null, null, 16777211);
        // 1048562 is 0xFFFF2. Its low nibble 0010 leaves bits 0, 2 and 3 clear, matching the text,
        // colour and style positions, which are the only arguments given real values.
        LabelKt.TravelText_6U9s4tM("-", null, theme.getColors(composer, stable).getOnCanvasPrimary_0d7_KjU(), style, false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, null, null, 0, 0, false, false, false, null, composer, 6, 0, 1048562);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
