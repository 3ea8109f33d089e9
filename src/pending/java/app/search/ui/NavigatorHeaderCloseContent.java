/*
 * Draws the same kind of TravelNavigatorHeader as the back variant, but titled by resource
 * 2131886531 and with the Close icon calling $onClose. It also passes a modifier from
 * androidx.compose.foundation.layout.d_2.e applied to Modifier2.INSTANCE with 1.0f, which the back
 * variant leaves out.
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

import modifier.Modifier2;

import text.TextStyle;

public final class NavigatorHeaderCloseContent implements Function2 {
    public final Function0 $onClose;

    public NavigatorHeaderCloseContent(Function0 function0) {
        this.$onClose = function0;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 0xb) != 2 || !((ComposerImpl) composer).F()) {
            // Only the resource id differs from the back header's title lookup.
            String strStringResource = StringResourcesKt.stringResource(2131886531, composer, 0);
            TravelTheme travelTheme = TravelTheme.INSTANCE;
            int i2 = TravelTheme.$stable;
            long onCanvasPrimary = travelTheme.getColors(composer, i2).getOnCanvasPrimary_0d7_KjU();
            TextStyle headlineSmall = travelTheme.getTypography(composer, i2).getHeadlineSmall();
            HeaderNavigationIcon.Close close = new HeaderNavigationIcon.Close(null, 1, null);
            // Example: with a Close.$stable of 1 this is 64, and ORing in 24576 below gives 24640;
            // with a $stable of 0 the final value is 24576.
            int i3 = 0 | (HeaderNavigationIcon.Close.$stable << 6);
            // The title style copies headlineSmall with font.ColorHolder.headerWeight, the same
            // style the back header uses.
            TravelHeaderKt.TravelNavigatorHeader_Y2L_72g(strStringResource, onCanvasPrimary, close, this.$onClose, androidx.compose.foundation.layout.d_2.e(Modifier2.INSTANCE, 1.0f), TextStyle.copy(headlineSmall, 0L, 0L, font.ColorHolder.headerWeight, null, 0L, null, null, 0, 0L, null, null, 16777211), null, null, composer, i3 | 24576, 192);
            return;
        }
        ((ComposerImpl) composer).V();
    }
}
