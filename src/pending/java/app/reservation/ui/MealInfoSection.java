/*
 * Function2 that draws MealInfoArea for the held MediaList. It passes a Pair of TRUE and FALSE,
 * and a modifier that a_2.p builds from ModifierCompanion.INSTANCE, three copies of the theme
 * spacing's medium2 value and 0.0f.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.foundation.layout.a_2;
import modifiers.ModifierCompanion;
import modifiers.Modifier2;
import state.MediaList;
import jp.co.valvilio.travel.andro.design.foundation.theme.ThemeKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MealInfoSection implements Function2 {
    /**
     * Passed unchanged to MealInfoArea on each pass that draws.
     */
    public final MediaList viewState;

    public MealInfoSection(MediaList viewState) {
        this.viewState = viewState;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 0x2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        // medium2 is read from ThemeKt.getSpacing() three separate times for the first three value
        // slots; the fourth slot is 0.0f and the last argument is 0x8.
        Modifier2 modifier = a_2.p(companion, ThemeKt.getSpacing().getMedium2_D9Ej5fM(), ThemeKt.getSpacing().getMedium2_D9Ej5fM(), ThemeKt.getSpacing().getMedium2_D9Ej5fM(), 0.0f, 0x8);
        // A new Pair is built on each pass, with TRUE as first and FALSE as second; 0x8 and 0x0
        // are the trailing int flags.
        MealInfoLayouts.MealInfoArea(viewState, new Pair(Boolean.TRUE, Boolean.FALSE), modifier, composer, 0x8, 0x0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
