/*
 * Composable lambda that renders the string resource 0x7F120643 with TravelText. It uses the
 * theme's onCanvasPrimary color, the theme's bodySmall typography unchanged, and
 * AlignmentCompanion.standardHorizontal.
 */
package app.review.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.foundation.layout.d_2;
import app.lambdas.AlignmentCompanion;
import app.lambdas.HorizontalSpec;
import app.resources.StringResourcesKt;
import modifier.ModifierCompanion;
import text.TextStyle2;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringLabelComposable implements Function2 {

    public final static StringLabelComposable INSTANCE = new StringLabelComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the composer and the Number flags, delegates to the typed invoke, and returns Unit
        // as Function2 requires.
        invoke((Composer)obj, ((Number)obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When i & 11 equals 2 and F() returns true, V() runs and no text is drawn.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // The text is looked up through the composer on each pass that draws.
        String stringResource = StringResourcesKt.stringResource(0x7F120643, composer, 0);
        long onCanvasPrimary_0d7_KjU = TravelTheme.INSTANCE.getColors(composer, TravelTheme.$stable).getOnCanvasPrimary_0d7_KjU();
        // Unlike the MediumLabel lambdas, the theme style here goes to TravelText directly and is
        // not passed through TextStyle2.copy.
        TextStyle2 bodySmall = TravelTheme.INSTANCE.getTypography(composer, TravelTheme.$stable).getBodySmall();
        HorizontalSpec horizontal = AlignmentCompanion.standardHorizontal;
        LabelKt.TravelText_6U9s4tM(stringResource, d_2.e(ModifierCompanion.INSTANCE, 1.0f), onCanvasPrimary_0d7_KjU, bodySmall, false, 0L, 0L, null, 0f, 0f, 0, 0, null, horizontal, 3, 0, false, false, false, null, composer, 0x30, 3072, 0xF9FF0);
    }
}
