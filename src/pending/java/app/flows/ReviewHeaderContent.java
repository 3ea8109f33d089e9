/*
 * Composes the screen's top header: a back-navigation header whose title comes from a string
 * resource, drawn in the theme's OnCanvasPrimary color with a text style based on headlineSmall.
 * Its back action is the onBack callback given at construction.
 */
package app.flows;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeaderKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReviewHeaderContent implements Function2 {
    public final Function0 onBack;

    public ReviewHeaderContent(Function0 onBack) {
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When the masked flags equal 2 and impl.F() is true, only impl.V() runs and no header is
        // emitted.
        if ((changed & 0xb) == 2) {
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.F()) {
                impl.V();
                return;
            }
        }
        HeaderNavigationIcon.Back back = new HeaderNavigationIcon.Back(null, 1, null);
        String title = R0.g_2.stringResource(2131887690, composer, 0);
        TravelTheme theme = TravelTheme.INSTANCE;
        int themeStable = TravelTheme.$stable;
        long onCanvasPrimary = theme.getColors(composer, themeStable).getOnCanvasPrimary_0d7_KjU();
        // headlineSmall goes through W0.Z_2.a with a1.t_2.m as the only non-zero, non-null
        // argument besides the style itself and the final mask.
        W0.Z_2 textStyle = W0.Z_2.a(theme.getTypography(composer, themeStable).getHeadlineSmall(), 0L, 0L, a1.t_2.m, null, 0L, null, null, 0, 0L, null, null, 16777211);
        int bits = HeaderNavigationIcon.Back.$stable << 6;
        TravelHeaderKt.TravelNavigatorHeader_Y2L_72g(title, onCanvasPrimary, back, onBack, null, textStyle, null, null, composer, bits, 208);
    }
}
