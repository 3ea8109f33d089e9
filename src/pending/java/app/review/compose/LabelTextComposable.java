/*
 * Composable lambda that renders its stored text with TravelText. It takes the color from the
 * theme's onCanvasPrimary and the style from the theme's bodySmall typography, and uses
 * AlignmentCompanion.standardHorizontal for alignment.
 */
package app.review.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.d_2;
import app.lambdas.AlignmentCompanion;
import app.lambdas.HorizontalSpec;
import modifier.ModifierCompanion;
import text.TextStyle2;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelTextComposable implements Function2 {

    /**
     * Set once by the constructor and passed unchanged to TravelText on every pass that draws.
     */
    public final String text;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the composer and the Number flags, delegates to the typed invoke, and returns Unit
        // as Function2 requires.
        invoke((Composer)obj, ((Number)obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // If i & 11 equals 2 and F() returns true, V() runs and no text is drawn.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // Both theme values are read through the composer on each drawing pass instead of being
        // kept in a field.
        long onCanvasPrimary_0d7_KjU = TravelTheme.INSTANCE.getColors(composer, TravelTheme.$stable).getOnCanvasPrimary_0d7_KjU();
        TextStyle2 bodySmall = TravelTheme.INSTANCE.getTypography(composer, TravelTheme.$stable).getBodySmall();
        HorizontalSpec horizontal = AlignmentCompanion.standardHorizontal;
        LabelKt.TravelText_6U9s4tM(this.text, d_2.e(ModifierCompanion.INSTANCE, 1.0f), onCanvasPrimary_0d7_KjU, bodySmall, false, 0L, 0L, null, 0f, 0f, 0, 0, null, horizontal, 3, 0, false, false, false, null, composer, 48, 3072, 0xF9FF0);
    }

    public LabelTextComposable(String text) {
        this.text = text;
    }
}
