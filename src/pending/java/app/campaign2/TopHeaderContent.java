/*
 * Composable top header of the campaign screen. It reads a string resource, restyles the theme's
 * medium headline typography with ColorHolder.DEFAULT, and passes it with the theme's
 * onCanvasPrimary colour to TravelTopHeader, using one shared INSTANCE.
 */
package app.campaign2;

import app.resources.StringResourcesKt;

import app.text.TextStyle2;

import app.style.ColorHolder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeaderKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content of the campaign screen's top header.
 */
@SuppressWarnings("all")
public final class TopHeaderContent implements Function2 {
    public static final TopHeaderContent INSTANCE;

    public TopHeaderContent() {
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Unboxes the changed flags and delegates to the typed overload.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // With masked flags equal to 2 and a skipping composer, the header is not redrawn.
        if ((changed & 0xb) == 2) {
            ComposerImpl composer1 = (ComposerImpl) composer;
            if (composer1.getSkipping()) {
                ((ComposerImpl) composer).skipToGroupEnd();
                return;
            }
        }
        String text = StringResourcesKt.stringResource(2131886321, composer, 0);
        // Typography and colours are both read from this theme with the same stable value, so the
        // text style and the header colour come from one theme.
        TravelTheme theme = TravelTheme.INSTANCE;
        int stable = TravelTheme.$stable;
        TextStyle2 textStyle = TextStyle2.copy(theme.getTypography(composer, stable).getHeadlineMedium(), 0L, 0L, ColorHolder.DEFAULT, null, 0L, null, null, 0, 0L, null, null, 16777211);
        TravelHeaderKt.TravelTopHeader_p182aeo(text, theme.getColors(composer, stable).getOnCanvasPrimary_0d7_KjU(), null, textStyle, 0, 0, null, null, null, null, composer, 0, 1012);
    }

    static {
        INSTANCE = new TopHeaderContent();
    }
}
