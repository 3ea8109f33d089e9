/*
 * Draws a TravelNavigatorHeader titled by string resource 2131886530, in the theme's
 * onCanvasPrimary color, with a Close icon that invokes the captured $onBack. The title style is a
 * copy of the theme's headlineSmall with font.ColorHolder.headerWeight applied.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.resources.StringResourcesKt;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeaderKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import text.TextStyle;

public final class NavigatorHeaderBackContent implements Function2 {
    public final Function0 $onBack;

    public NavigatorHeaderBackContent(Function0 function0) {
        this.$onBack = function0;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 0xb) != 2 || !((ComposerImpl) composer).F()) {
            String strStringResource = StringResourcesKt.stringResource(2131886530, composer, 0);
            TravelTheme travelTheme = TravelTheme.INSTANCE;
            int i2 = TravelTheme.$stable;
            long onCanvasPrimary = travelTheme.getColors(composer, i2).getOnCanvasPrimary_0d7_KjU();
            TextStyle headlineSmall = travelTheme.getTypography(composer, i2).getHeadlineSmall();
            HeaderNavigationIcon.Close close = new HeaderNavigationIcon.Close(null, 1, null);
            // The flags value is Close.$stable shifted left by six: a $stable of 1 gives 64, and a
            // $stable of 0 gives 0.
            int i3 = 0 | (HeaderNavigationIcon.Close.$stable << 6);
            // No modifier is passed here (the fifth argument is null), unlike the close header,
            // which passes one built from Modifier2.INSTANCE and 1.0f.
            TravelHeaderKt.TravelNavigatorHeader_Y2L_72g(strStringResource, onCanvasPrimary, close, this.$onBack, null, TextStyle.copy(headlineSmall, 0L, 0L, font.ColorHolder.headerWeight, null, 0L, null, null, 0, 0L, null, null, 16777211), null, null, composer, i3, 208);
            return;
        }
        ((ComposerImpl) composer).V();
    }
}
