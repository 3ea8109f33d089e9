/*
 * Composable lambda singleton that draws one fixed short label in the small body style with the
 * emphasis color, aligned to the bottom. Its modifier is built from the theme's small spacing. It
 * follows the same arrangement as AccommodationDetailsLabel with a different string, so a style
 * change made to one label does not carry over to the other.
 */
package app.booking2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.foundation.layout.a_2;

import text.TextStyle2;

import style.ColorHolder;

import ui.Alignment;
import ui.Alignment2;
import ui.Modifier2;
import ui.ModifierCompanion;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChangeLabel implements Function2 {
    /**
     * This is the single shared instance, which PreviewLambdas.changeLabelLambda wraps.
     */
    public static final ChangeLabel INSTANCE = new ChangeLabel();

    public ChangeLabel() {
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
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        TravelTheme travelTheme = TravelTheme.INSTANCE;
        int i2 = TravelTheme.$stable;
        Modifier2 paddingFrom = a_2.p(modifierCompanion, 0.0f, 0.0f, 0.0f, travelTheme.getSpacing(composer, i2).getSmall1_D9Ej5fM(), 7);
        Alignment2 bottom = Alignment.bottom;
        // The theme's body-small style is copied with ColorHolder.emphasis passed in, and the rest
        // of the arguments are zeros and nulls.
        LabelKt.TravelText_6U9s4tM("\u5909\u66f4", paddingFrom, 0L, TextStyle2.copy(travelTheme.getTypography(composer, i2).getBodySmall(), 0L, 0L, ColorHolder.emphasis, null, 0L, null, null, 0, 0L, null, null, 16777211), false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, bottom, null, 0, 0, false, false, false, null, composer, 6, 384, 1044468);
    }
}
