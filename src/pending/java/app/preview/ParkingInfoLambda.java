/*
 * Shows FacilitiesAndServicesKt.ProviderParkingInfo with one fixed Japanese parking description.
 * It uses m0.p_2.d as the base modifier and the theme's medium2 and medium3 spacing. The stateless
 * INSTANCE is reused, and the typed invoke exits early when the composer is skipping.
 */
package app.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParkingInfoLambda implements Function2 {
    public static final ParkingInfoLambda INSTANCE = new ParkingInfoLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // For example, changed 10 gives 10 & 0xb = 10, not 2, so the call is made even if the
        // composer is skipping.
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        m0.p_2 modifier = m0.p_2.d;
        TravelTheme theme = TravelTheme.INSTANCE;
        int stable = TravelTheme.$stable;
        FacilitiesAndServicesKt.ProviderParkingInfo(
                "有り120台　無料　予約不要（約10台分は屋根付きあり）バイク、大型バスも駐車可※要事前連絡※　駐車場の出口は出会い頭に注意",
                androidx.compose.foundation.layout.a_2.m(
                        modifier,
                        theme.getSpacing(composer, stable).getMedium2_D9Ej5fM(),
                        theme.getSpacing(composer, stable).getMedium3_D9Ej5fM()
                ),
                composer,
                6,
                0
        );
    }
}
