/*
 * Scaffold body lambda that lays out a full-size box inset by the scaffold's inner padding. Inside
 * it, a fading overlay follows isSheetVisible. When selectedCoupon holds a booking, the detail
 * content is rendered with a summary built from that booking. Both MutableState fields are read
 * during composition, so changing either from outside recomposes this content.
 */
package app.reservation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.a_2
import app.preview.NavigationFunctionRef
import app.rpc.args.SearchNavigation
import app.maps.util.MapsUtils
import app.reservation.data.DpBooking
import app.reservation.data.ReservationType
import app.sheet.SnackbarHostState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class PaddedScreenContent(
    private val reservationViewModel: ReservationType,
    private val snackbarState: SnackbarHostState,
    private val navigator: DestinationsNavigator,
    private val actions: SearchNavigation,
    private val isSheetVisible: MutableState<Boolean>,
    private val selectedCoupon: MutableState<DpBooking?>
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // Remembering the LayoutChangeCallback keeps one instance across recompositions instead of
        // creating a new one on each pass.
        Box(
            modifier = a_2.d(
                Modifier.fillMaxSize().padding(innerPadding),
                remember { LayoutChangeCallback(7) }
            )
        ) {
            AnimatedVisibility(
                visible = isSheetVisible.value,
                enter = fadeIn(),
                exit = fadeOut(),
                content = ReservationComposableSingletons.overlayContent
            )

            // Reading the value once into a local lets the null check smart-cast it; with no
            // booking selected, only the overlay is shown.
            val coupon = selectedCoupon.value
            if (coupon != null) {
                val summary = MapsUtils.buildSummaryInfo(coupon)

                // Deeplink clicks go straight to navigator.navigate through a bound reference, and
                // the summary passed alongside is rebuilt on each recomposition.
                renderDetailContentDefault(
                    selectedCoupon = coupon,
                    mobileCouponSummaryInfo = summary,
                    reservationViewModel = reservationViewModel,
                    snackbarState = snackbarState,
                    onDeeplinkClick = navigator::navigate,
                    onBookingNoticeClick = NavigationFunctionRef(actions, 11),
                )
            }
        }
    }
}
