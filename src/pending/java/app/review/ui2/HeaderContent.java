package app.review.ui2;

import app.provider.ProviderDetailLambda;
import player.PlayerController;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeaderKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Same layout as CloseHeaderContent, but the close tap runs ProviderDetailLambda code 21 with the
 * filter view model and the controller.
 */
public final class HeaderContent implements Function2 {
    public final ReviewFilterViewModel $navigator;
    public final PlayerController $onBack;

    public HeaderContent(ReviewFilterViewModel reviewFilterViewModel, PlayerController playerController) {
        this.$navigator = reviewFilterViewModel;
        this.$onBack = playerController;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.o_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.o_2 composer, int changed) {
        if ((changed & 11) == 2) {
            androidx.compose.runtime.t_2 composerImpl = (androidx.compose.runtime.t_2) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // This is the same resource id as CloseHeaderContent, so both show one title.
        String title = R0.g_2.stringResource(2131886531, composer, 0);
        TravelTheme travelTheme = TravelTheme.INSTANCE;
        int themeFlags = TravelTheme.$stable;
        long onCanvasPrimary_0d7_KjU = travelTheme.getColors(composer, themeFlags).getOnCanvasPrimary_0d7_KjU();
        W0.Z_2 titleStyle = W0.Z_2.a(travelTheme.getTypography(composer, themeFlags).getHeadlineSmall(), 0L, 0L, a1.t_2.m, null, 0L, null, null, 0, 0L, null, null, 16777211);
        HeaderNavigationIcon.Close close = new HeaderNavigationIcon.Close(null, 1, null);
        m0.s_2 modifier = androidx.compose.foundation.layout.d_2.e(m0.p_2.d, 1.0f);
        // Unlike CloseHeaderContent, the callback here is a new object on every run of this body.
        TravelHeaderKt.TravelNavigatorHeader_Y2L_72g(title, onCanvasPrimary_0d7_KjU, close, new ProviderDetailLambda(21, $navigator, $onBack), modifier, titleStyle,
                null, null, composer, HeaderNavigationIcon.Close.$stable << 6 | 0x6000, 192);
    }
}
