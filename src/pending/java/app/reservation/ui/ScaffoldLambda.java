/*
 * Lays out a reservation screen through X.f5_2.Scaffold_TvnljyQ. One slot holds a
 * ReservationDpTopBarContent and another holds a ScreenColumnContent, both built from the same
 * uiState. The theme's canvasLow color is passed as the seventh argument.
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.reservation.data.DpBooking;
import app.reservation2.ItineraryAirsRoute;

public final class ScaffoldLambda implements Function2 {

    /**
     * Both slots receive this same booking object.
     */
    public final DpBooking uiState;

    /**
     * Only the ScreenColumnContent slot receives actions; the top bar gets uiState alone.
     */
    public final ItineraryAirsRoute actions;

    public ScaffoldLambda(DpBooking uiState, ItineraryAirsRoute actions) {
        this.uiState = uiState;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int intValue) {
        if ((intValue & 11) != 2 || !((ComposerImpl) composer).F()) {
            // The color is looked up from the theme on every run rather than kept in a field.
            long canvasLow = TravelTheme.INSTANCE.getColors(composer, TravelTheme.$stable).getCanvasLow_0d7_KjU();
            // Each slot is a new content object passed to rememberComposableLambda with its own
            // fixed key, -68021837 for the top bar and 887846984 for the column.
            X.f5_2.Scaffold_TvnljyQ(null, i0.s_2.rememberComposableLambda(-68021837, true, new ReservationDpTopBarContent(this.uiState), composer, 54), null, null, null, 0, canvasLow, 0L, null, i0.s_2.rememberComposableLambda(887846984, true, new ScreenColumnContent(this.uiState, this.actions), composer, 54), composer, 805306416, 445);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
