package app.reservation.ui

import androidx.compose.runtime.Composable
import app.reservation.data.BookingItem
import app.reservation.data.BusReservation
import app.reservation.data.CouponUiState
import app.reservation.data.DayUseReservation
import app.reservation.data.DomesticDpReservation
import app.reservation.data.DomesticReservation
import app.reservation.data.JrdpReservation
import app.reservation.data.OverseasDpReservation
import app.reservation.data.OverseasHotelReservation
import app.reservation.data.ReservationType
import app.reservation.data.RentalCarReservation
import com.ramcosta.composedestinations.spec.Direction as NavRoute
import kotlinx.collections.immutable.ImmutableMap
import navargs.DefaultWebViewData
import navargs.MediaSource

/**
 * Declared nowhere in the tree; written from the list's content (ReservationLazyListContent) and
 * the cards' parameters: one row of the list, the card of the reservation's kind with the list's
 * callbacks; a web page a card opens goes to the list's web view.
 */
@Composable
fun ReservationItem(
    reservation: BookingItem,
    mobileCouponStateMap: ImmutableMap<String, CouponUiState>,
    hometownCouponStateMap: ImmutableMap<String, CouponUiState>,
    selectTab: FilterModel,
    issueReceipt: (String, ReservationType) -> Unit,
    navigateTo: (NavRoute) -> Unit,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    toPostReview: (MediaSource) -> Unit,
    showHometownCoupon: Boolean,
    onShowCoupon: (String) -> Unit,
    onShowMobileCoupon: (String) -> Unit,
    getReservationUrl: (BookingItem) -> String,
    reservationTitle: String,
    openReservationDetailWebView: (BookingItem) -> Unit,
) {
    when (reservation) {
        is DomesticReservation -> DomesticCard(mobileCouponStateMap, hometownCouponStateMap, selectTab, reservation, issueReceipt, navigateTo,
            toDefaultWebView, toPostReview, showHometownCoupon, onShowCoupon, onShowMobileCoupon)
        is DayUseReservation -> DayUseCard(mobileCouponStateMap, hometownCouponStateMap, selectTab, reservation, issueReceipt,
            { toDefaultWebView(DefaultWebViewData(url = it)) }, onShowCoupon, onShowMobileCoupon, getReservationUrl)
        is OverseasHotelReservation -> OverseaHotelCard(selectTab, reservation, issueReceipt, getReservationUrl, toDefaultWebView)
        is DomesticDpReservation -> DomesticDpCard(selectTab, reservation, issueReceipt, navigateTo, toDefaultWebView, reservationTitle)
        is OverseasDpReservation -> OverseaDpCard(selectTab, reservation, issueReceipt, toDefaultWebView)
        is JrdpReservation -> JRDPCard(reservation, { openReservationDetailWebView(reservation) })
        is BusReservation -> BusCard(selectTab, reservation, issueReceipt, navigateTo, { toDefaultWebView(DefaultWebViewData(url = it)) })
        is RentalCarReservation -> RentCarCard(selectTab, reservation, issueReceipt, navigateTo, toDefaultWebView)
    }
}
