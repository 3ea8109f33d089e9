/*
 * Composable body that draws one text label from a string resource. The label uses the theme's
 * bodySmall typography with its color replaced by ColorHolder.EMPHASIS. The string and the
 * typography are read through the composer, so the label follows locale and theme changes.
 */
package app.reservation.ui;

import app.resources.StringResourcesKt;
import font.ColorHolder;
import text.TextStyle2;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorLabelContent implements Function2 {
    /**
     * The class holds no state, so one shared instance serves every call site.
     */
    public static final ErrorLabelContent INSTANCE = new ErrorLabelContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips only when the masked changed flags equal 0x2 and the composer allows skipping.
        if ((i & 0xB) == 0x2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }

        String text = StringResourcesKt.stringResource(2131887506, composer, 0);
        
        TravelTheme theme = TravelTheme.INSTANCE;
        int resId = TravelTheme.$stable;
        
        // The last argument is 16777211, which is 0xFFFFFB: every low 24 bits are set except bit
        // 2, so only the third argument, the color, replaces a field of bodySmall.
        TextStyle2 typographyItem = TextStyle2.copy(theme.getTypography(composer, resId).getBodySmall(), 0L, 0L, ColorHolder.EMPHASIS, null, 0L, null, null, 0, 0L, null, null, 16777211);
        
        // Only the text and the style are given; every other label argument is null, zero or
        // false.
        LabelKt.TravelText_6U9s4tM(text, null, 0L, typographyItem, false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, null, null, 0, 0, false, false, false, null, composer, 0, 0, 1048566);
    }
}
