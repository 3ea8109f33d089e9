/*
 * Composable body for a header with a back icon, a title and a trailing section. It takes the
 * on-canvas primary color, a copy of the small headline style and the no-shadow value from
 * TravelTheme, wraps an AccessInfoSectionKt built from enabled and onAction as the header's extra
 * content, and passes everything with the back callback to TravelNavigatorHeader_Y2L_72g. The
 * enabled flag reaches only that trailing section, not the back icon.
 */
package app.nickname;

import W0.Z_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeaderKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon;
import jp.co.valvilio.travel.andro.design.foundation.theme.ShadowData;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BackHeaderContent implements Function2 {
    public final String title;
    public final Function0 onBack;
    public final Function0 onAction;
    public final boolean enabled;

    public BackHeaderContent(String title, Function0 onBack, Function0 onAction, boolean enabled) {
        this.title = title;
        this.onBack = onBack;
        this.onAction = onAction;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object changed1, Object changed2) {
        invoke((Composer) changed1, ((Number) changed2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When (changed & 0xb) == 2 and F() returns true, V() is called and the header is left as
        // it was.
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        TravelTheme theme = TravelTheme.INSTANCE;
        int themeStable = TravelTheme.$stable;
        long onCanvasPrimary = theme.getColors(composer, themeStable).getOnCanvasPrimary_0d7_KjU();
        HeaderNavigationIcon.Back back = new HeaderNavigationIcon.Back(null, 1, null);
        Z_2 textStyle = Z_2.a(theme.getTypography(composer, themeStable).getHeadlineSmall(), 0L, 0L, a1.t_2.m, null, 0L, null, null, 0, 0L,
                null, null, 16777211);
        ShadowData none = theme.getShadow(composer, themeStable).getNone();
        Function0 onAction = this.onAction;
        boolean enabled = this.enabled;
        // Key -345542288 identifies this trailing lambda to rememberComposableLambda; a new
        // AccessInfoSectionKt is built on each pass with the current enabled and onAction.
        i0.b_2 content = i0.s_2.rememberComposableLambda(-345542288, true, new AccessInfoSectionKt(enabled, onAction), composer, 54);
        int flags = HeaderNavigationIcon.Back.$stable << 6 | 0xc00000 | ShadowData.$stable << 18;
        // Unlike the close header, onBack is passed straight through with no remembered wrapper,
        // so the caller's instance reaches the header as given.
        Function0 onBack = this.onBack;
        TravelHeaderKt.TravelNavigatorHeader_Y2L_72g(title, onCanvasPrimary, back, onBack, null, textStyle, none, content, composer, flags,
                16);
    }
}
