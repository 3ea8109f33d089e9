package app.review.ui2;

import actions.PlayerAction;
import player.PlayerController;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeaderKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Header with a close icon. Tapping it runs PlayerAction code 4 on the held controller.
 */
public final class CloseHeaderContent implements Function2 {
    public final PlayerController onClose;

    public CloseHeaderContent(PlayerController playerController) {
        this.onClose = playerController;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.o_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.o_2 composer, int changed) {
        // Masking with 11 keeps bits 0, 1 and 3, and only a result of exactly 2 reaches the early
        // exit. For example, 6 gives 2 but 3 gives 3.
        if ((changed & 11) == 2) {
            androidx.compose.runtime.t_2 composerImpl = (androidx.compose.runtime.t_2) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // HeaderContent uses the same resource id, so both headers show the same title.
        String title = R0.g_2.stringResource(2131886531, composer, 0);
        TravelTheme travelTheme = TravelTheme.INSTANCE;
        int themeFlags = TravelTheme.$stable;
        long onCanvasPrimary_0d7_KjU = travelTheme.getColors(composer, themeFlags).getOnCanvasPrimary_0d7_KjU();
        W0.Z_2 titleStyle = W0.Z_2.a(travelTheme.getTypography(composer, themeFlags).getHeadlineSmall(), 0L, 0L, a1.t_2.m, null, 0L, null, null, 0, 0L, null, null, 16777211);
        HeaderNavigationIcon.Close close = new HeaderNavigationIcon.Close(null, 1, null);
        m0.s_2 modifier = androidx.compose.foundation.layout.d_2.e(m0.p_2.d, 1.0f);
        androidx.compose.runtime.t_2 composerImpl = (androidx.compose.runtime.t_2) composer;
        composerImpl.c0(2040311315);
        PlayerController playerController = this.onClose;
        boolean closeChanged = composerImpl.i(playerController);
        Object remembered = composerImpl.P();
        // A new PlayerAction is made only when closeChanged is set or the slot still holds the
        // n_2.a marker. Otherwise the earlier object is reused, so the header receives the same
        // callback across runs.
        if (closeChanged || remembered == androidx.compose.runtime.n_2.a) {
            remembered = new PlayerAction(playerController, 4);
            composerImpl.n0(remembered);
        }
        Function0 onCloseClick = (Function0) remembered;
        composerImpl.s(false);
        TravelHeaderKt.TravelNavigatorHeader_Y2L_72g(title, onCanvasPrimary_0d7_KjU, close, onCloseClick, modifier, titleStyle, null, null, composerImpl, HeaderNavigationIcon.Close.$stable << 6 | 0x6000, 192);
    }
}
