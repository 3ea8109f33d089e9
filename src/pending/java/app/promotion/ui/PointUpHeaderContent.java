/*
 * Previews PointUpHeader with a fixed title, a 3% label and a modifier built from the theme's
 * medium2 spacing.
 */
package app.promotion.ui;

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.compose.ui.ModifierCompanion;

public final class PointUpHeaderContent implements Function2 {

    public static final PointUpHeaderContent instance = new PointUpHeaderContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        ModifierCompanion modifier = ModifierCompanion.instance;
        TravelTheme theme = TravelTheme.INSTANCE;
        // The spacing is read from the current TravelTheme on each run, so a theme change alters
        // the modifier passed below.
        float f = theme.getSpacing(composer, TravelTheme.$stable).getMedium2_D9Ej5fM();
        // ModifierCompanion.instance, f, 0.0f and 2 go to a_2.n, whose result becomes the header's
        // modifier; 54 and 0 follow composer.
        PointUpHeaderKt.PointUpHeader("You are point", "3%", androidx.compose.foundation.layout.a_2.n(modifier, f, 0.0f, 2), composer, 54, 0);
    }
}
