/*
 * Composable content that draws a TravelText from a string resource, with a modifier derived from
 * the theme's medium1 spacing and the theme's bodySmall typography recoloured with
 * ColorHolder.color. It keeps no state, so one shared INSTANCE serves every call.
 */
package app.setting.review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.resources.StringResourcesKt;
import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import modifier.Modifier2;
import modifier.ModifierCompanion;
import style.ColorHolder;
import text.TextStyle2;

public final class TravelLabelContent implements Function2 {
    public static final TravelLabelContent INSTANCE = new TravelLabelContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
            return;
        }
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        TravelTheme travelTheme = TravelTheme.INSTANCE;
        int stableFlags = TravelTheme.$stable;
        Modifier2 paddedModifier = androidx.compose.foundation.layout.a_2.l(modifierCompanion, travelTheme.getSpacing(composer, stableFlags).getMedium1_D9Ej5fM());
        // In the copy call, the mask 16777211 (0xFFFFFB) clears only bit 2, so bodySmall keeps
        // every attribute except the color. TravelText's mask 1048564 (0xFFFF4) clears bits 0, 1
        // and 3, so the text, modifier and style are used and the rest default.
        LabelKt.TravelText_6U9s4tM(StringResourcesKt.stringResource(2131886300, composer, 0), paddedModifier, 0L, TextStyle2.copy(travelTheme.getTypography(composer, stableFlags).getBodySmall(), 0L, 0L, ColorHolder.color, null, 0L, null, null, 0, 0L, null, null, 16777211), false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, null, null, 0, 0, false, false, false, null, composer, 0, 0, 1048564);
    }
}
