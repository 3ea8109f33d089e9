/*
 * Composable body that lays out a Scaffold for the held booking on the theme's canvasLow
 * background. Its top bar is a remembered DpDetailTopBarContent built from the booking. Its body
 * is a remembered InnerPaddingContent2 built from the booking and the route view model. Each
 * lambda has its own fixed key, and each pass supplies new content objects built from the current
 * fields.
 */
package app.reservation.ui;

import app.reservation.data.DpBooking;
import app.reservation2.ItineraryAirsRoute;
import app.sheet.ScaffoldComponents;

import lambdas.ComposableLambdaFactory;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReservationScaffoldContent implements Function2 {
    /**
     * Booking shared by the top bar and the body, so both show the same reservation.
     */
    public final DpBooking screenState;
    /**
     * Passed only to the body content, not to the top bar.
     */
    public final ItineraryAirsRoute viewModel;

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips only when the masked changed flags equal 0x2 and the composer allows skipping.
        if ((i & 0xB) == 0x2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }

        TravelTheme theme = TravelTheme.INSTANCE;
        int resId = TravelTheme.$stable;

        // Read through the composer, so the background follows the current theme.
        long backgroundColor = theme.getColors(composer, resId).getCanvasLow_0d7_KjU();

        DpBooking topBarState = this.screenState;

        DpBooking bookingState = topBarState;
        ItineraryAirsRoute lblViewModel = this.viewModel;

        // The remembered lambdas go in the second and tenth positions; every other argument
        // besides the background color is null or zero.
        ScaffoldComponents.Scaffold_TvnljyQ(null,
                ComposableLambdaFactory.rememberComposableLambda(-295333068, true, new DpDetailTopBarContent(topBarState), composer, 54),
                null, null, null, 0, backgroundColor, 0L, null,
                ComposableLambdaFactory.rememberComposableLambda(660535753, true, new InnerPaddingContent2(bookingState, lblViewModel), composer, 54),
                composer, 805306416, 445);
    }

    /**
     * Stores the booking and the route view model as given.
     */
    public ReservationScaffoldContent(DpBooking dpBooking, ItineraryAirsRoute itineraryAirsRoute) {
        this.screenState = dpBooking;
        this.viewModel = itineraryAirsRoute;
    }
}
