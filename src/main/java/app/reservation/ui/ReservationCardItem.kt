/*
 * Renders one row of the reservation list. The item at the given index is matched by its
 * reservation subtype and drawn by that subtype's card composable. Each card gets only the
 * callbacks, coupon maps and settings it uses. The constructor gathers all of them once, so the
 * list's item builder can call this object with just an index. Each card carries a test tag made
 * of a per-type prefix followed by the reservation id.
 */
package app.reservation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.reservation.data.BookingItem
import app.reservation.data.ReservationType
import navargs.MediaSource
import app.reservation.data.CouponUiState
import com.ramcosta.composedestinations.spec.Direction
import kotlinx.collections.immutable.ImmutableMap
import navargs.DefaultWebViewData
import app.reservation.data.DayUseReservation
import app.reservation.data.DomesticDpReservation
import app.reservation.data.DomesticReservation
import app.reservation.data.Itinerary
import app.reservation.data.JrdpReservation
import app.reservation.data.OverseasAirReservation
import app.reservation.data.OverseasDpReservation
import app.reservation.data.OverseasHotelReservation
import app.reservation.data.BusReservation
import app.reservation.data.RentalCarReservation

/**
 * Only the domestic and day-use cards receive the two coupon maps and their show callbacks.
 * showHometownCoupon and toPostReview reach only the domestic card, and reservationTitle reaches
 * only the DP card.
 */
class ReservationCardItem(
    private val items: List<BookingItem>,
    private val mobileCouponStateMap: ImmutableMap<String, CouponUiState>,
    private val hometownCouponStateMap: ImmutableMap<String, CouponUiState>,
    private val selectTab: FilterModel,
    private val issueReceipt: (String, ReservationType) -> Unit,
    private val navigateTo: (Direction) -> Unit,
    private val toDefaultWebView: (DefaultWebViewData) -> Unit,
    private val toPostReview: (MediaSource) -> Unit,
    private val showHometownCoupon: Boolean,
    private val onShowCoupon: (String) -> Unit,
    private val onShowMobileCoupon: (String) -> Unit,
    private val getReservationWebUrl: (BookingItem) -> String,
    private val reservationTitle: String,
    private val openReservationDetailWebView: (BookingItem) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val data = items[index]
        // Each branch smart-casts data to its subtype, which is what allows it to be passed to the
        // matching card; an item of a type not listed here produces no card.
        when (data) {
            is DomesticReservation -> {
                DomesticCard(
                    mobileCouponStateMap,
                    hometownCouponStateMap,
                    selectTab,
                    data,
                    issueReceipt,
                    navigateTo,
                    toDefaultWebView,
                    toPostReview,
                    showHometownCoupon,
                    onShowCoupon,
                    onShowMobileCoupon,
                    Modifier.testTag("reservationDomesticCard" + data.reservationId),
                )
            }

            is DayUseReservation -> {
                // This card gets a url-taking lambda that wraps the url in DefaultWebViewData,
                // whereas the domestic card receives toDefaultWebView itself.
                DayUseCard(
                    mobileCouponStateMap,
                    hometownCouponStateMap,
                    selectTab,
                    data,
                    issueReceipt,
                    { toDefaultWebView(DefaultWebViewData(url = it)) },
                    onShowCoupon,
                    onShowMobileCoupon,
                    getReservationWebUrl,
                    Modifier.testTag("reservationDayUseCard" + data.reservationId),
                )
            }

            is DomesticDpReservation -> {
                // This is the only card that receives reservationTitle.
                DomesticDpCard(
                    selectTab,
                    data,
                    issueReceipt,
                    navigateTo,
                    toDefaultWebView,
                    reservationTitle,
                    Modifier.testTag("reservationDpCard" + data.reservationId),
                )
            }

            is RentalCarReservation -> {
                RentCarCard(
                    selectTab,
                    data,
                    issueReceipt,
                    navigateTo,
                    toDefaultWebView,
                    Modifier.testTag("reservationCarCard" + data.reservationId),
                )
            }

            is BusReservation -> {
                // As with the day-use card, the web view callback is adapted to take a plain url.
                BusCard(
                    selectTab,
                    data,
                    issueReceipt,
                    navigateTo,
                    { toDefaultWebView(DefaultWebViewData(url = it)) },
                    Modifier.testTag("reservationBusCard" + data.reservationId),
                )
            }

            is OverseasHotelReservation -> {
                // Like the day-use card, this one receives getReservationWebUrl, but together with
                // toDefaultWebView unwrapped.
                OverseaHotelCard(
                    selectTab,
                    data,
                    issueReceipt,
                    getReservationWebUrl,
                    toDefaultWebView,
                    Modifier.testTag("reservationOverseaHotelCard" + data.reservationId),
                )
            }

            is OverseasAirReservation -> {
                OverseaAirCard(
                    selectTab,
                    data,
                    issueReceipt,
                    toDefaultWebView,
                    Modifier.testTag("reservationOverseaAirCard" + data.reservationId),
                )
            }

            is OverseasDpReservation -> {
                OverseaDpCard(
                    selectTab,
                    data,
                    issueReceipt,
                    toDefaultWebView,
                    Modifier.testTag("reservationOverseaDpCard" + data.reservationId),
                )
            }

            is JrdpReservation -> {
                // This card receives only openReservationDetailWebView, not selectTab or the shared callbacks.
                JRDPCard(
                    data,
                    { openReservationDetailWebView(data) },
                    Modifier.testTag("reservationJrdpCard" + data.reservationId),
                )
            }
        }
    }
}
