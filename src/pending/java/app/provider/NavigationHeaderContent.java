/*
 * Composable callback that draws TravelNavigatorHeader_Y2L_72g with a string resource title, the
 * OnCanvasPrimary colour, a close icon and the captured Function0. The title style is a copy of
 * the theme's HeadlineSmall, made through W0.Z_2.a with a1.t_2.m in its fourth argument. The
 * header is drawn unless the flags masked with 11 equal 2 while the composer is skipping.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeaderKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigationHeaderContent implements Function2 {
    public final Function0 $content;

    public NavigationHeaderContent(Function0 function0) {
        this.$content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // The title text is looked up from resource id 2131886531 on every composition.
            String stringResource = R0.g_2.stringResource(2131886531, composer, 0);
            TravelTheme travelTheme = TravelTheme.INSTANCE;
            int stable = TravelTheme.$stable;
            long onCanvasPrimary_0d7_KjU = travelTheme.getColors(composer, stable).getOnCanvasPrimary_0d7_KjU();
            W0.Z_2 titleStyle = W0.Z_2.a(travelTheme.getTypography(composer, stable).getHeadlineSmall(), 0L, 0L, a1.t_2.m, null, 0L, null, null, 0, 0L, null, null, 16777211);
            // The Close icon is built with (null, 1, null) as its constructor arguments.
            HeaderNavigationIcon.Close close = new HeaderNavigationIcon.Close(null, 1, null);
            // The icon's $stable value, shifted left by 6, becomes the header's flags argument.
            // The default mask is 208.
            int i2 = HeaderNavigationIcon.Close.$stable << 6;
            // The captured Function0 is passed right after the close icon. The fifth, seventh and
            // eighth arguments are null.
            TravelHeaderKt.TravelNavigatorHeader_Y2L_72g(stringResource, onCanvasPrimary_0d7_KjU, close, this.$content, null, titleStyle, null, null, composer, i2, 208);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
