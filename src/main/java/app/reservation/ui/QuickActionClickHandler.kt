/*
 * Runs the action behind one quick-action button on a reservation card. The handler is built with
 * the action type, the reservation and every callback and URL it may need, then invoked as a plain
 * no-argument function. Each action either sets the QR bottom-sheet flag, opens a page in the
 * in-app web view, hands off to the review or receipt callback, or opens a receipt page in the
 * default browser. Nothing is returned, and a case that yields no URL does nothing.
 */
package app.reservation.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.reservation.data.BusReservation
import app.reservation.data.DomesticReservation
import app.reservation.data.Itinerary
import app.reservation.data.OverseasAirReservation
import app.reservation.data.OverseasHotelReservation
import app.reservation.data.ReservationType
import app.reservation.data.ServiceType
import navargs.DefaultWebViewData
import navargs.PostNewReviewArgs
import app.ui2.UrlLoad
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import jp.co.valvilio.travel.andro.common.extension.openUrlInDefaultBrowser
import jp.co.valvilio.travel.andro.common.extension.replaceOne

internal class QuickActionClickHandler(
    private val quickActionType: QuickActionType,
    private val toDefaultWebView: (DefaultWebViewData) -> Unit,
    private val busDetailUrl: String,
    private val item: Itinerary,
    private val isOverseasHotel: Boolean,
    private val toPostReview: (PostNewReviewArgs) -> Unit,
    private val selectTab: FilterModel,
    private val issueReceipt: (String, ReservationType) -> Unit,
    private val overseaReceiptUrl: String,
    private val context: Context,
    private val voucherUrl: String,
    private val showQRCodeBottomSheet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        when (quickActionType) {
            // No navigation happens here; the action only sets the shared flag to true, and this
            // handler never sets it back.
            QuickActionType.QrCheckIn -> showQRCodeBottomSheet.value = true
            QuickActionType.BusDetail -> {
                // The visit is logged before the bus detail URL opens in the in-app web view.
                AnalyticsManager.log(PageVisitEvent("Account", "BusDom", "E-ticket", ""))
                toDefaultWebView(DefaultWebViewData("", UrlLoad(busDetailUrl)))
            }
            QuickActionType.PostReview -> {
                // Domestic entries not flagged isOverseasHotel and overseas hotel entries append
                // providerId to the hotel review page, bus entries append busCourseCode, and other
                // kinds give null. A domestic entry flagged isOverseasHotel instead goes to the
                // review screen through toPostReview, with an empty provider id when it is null,
                // and yields null so no web page opens.
                val reviewUrl = when (item) {
                    is DomesticReservation -> if (!isOverseasHotel) "https://aps1.portal.example/portal/my/toukou.toukou_bunki?f_hotel_no=" + item.providerId
                        else {
                            toPostReview(PostNewReviewArgs(0, item.providerId ?: "", item.reservationId))
                            null
                        }
                    is OverseasHotelReservation -> "https://aps1.portal.example/portal/my/toukou.toukou_bunki?f_hotel_no=" + item.providerId
                    is BusReservation -> "https://bus.portal.example/bus/BusContributionAction.do?f_course=" + item.busCourseCode
                    else -> null
                }
                // Review pages are opened through the login page so the member session is set.
                val url = if (reviewUrl != null) "https://auth.portal.example/fwd/memberDispatcher/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url={nextUrl}".replaceOne(reviewUrl) else null
                // A null reviewUrl leaves url null, so only the web-based review cases navigate.
                if (url != null && url.isNotEmpty()) {
                    toDefaultWebView(DefaultWebViewData("", UrlLoad(url)))
                }
            }
            // Plain DOMESTIC receipts go through the issueReceipt callback with the description,
            // or an empty string when it is null; every other service type gets a receipt URL
            // wrapped in the login template.
            QuickActionType.Receipt -> if (item.serviceType == ServiceType.DOMESTIC) {
                val receiptType = when (selectTab) {
                    // Only the UPCOMING tab maps to ACTIVITY; every other tab maps to INACTIVITY.
                    FilterModel.UPCOMING -> ReservationType.ACTIVITY
                    else -> ReservationType.INACTIVITY
                }
                issueReceipt(item.description.orEmpty(), receiptType)
            } else {
                // The overseas hotel, air and DP types share overseaReceiptUrl, filling its
                // {reservationId} and {reservationType} placeholders with the id and their own
                // type name.
                val receiptUrl = when (item.serviceType) {
                    ServiceType.DOMESTIC_ANA -> "https://auth.portal.example/fwd/memberDispatcher/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url={nextUrl}".replaceOne(
                        "https://rsvh.portal.example/mypage/receipt/issue.do?reservationId=${item.description}&ssid=ANA")
                    ServiceType.DOMESTIC_JAL -> "https://auth.portal.example/fwd/memberDispatcher/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url={nextUrl}".replaceOne(
                        "https://rsvh.portal.example/mypage/receipt/issue.do?reservationId=${item.description}&ssid=JAL")
                    ServiceType.OVERSEAS_HOTEL -> "https://auth.portal.example/fwd/memberDispatcher/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url={nextUrl}".replaceOne(
                        overseaReceiptUrl.replace("{reservationId}", item.description.orEmpty()).replace("{reservationType}", "OVERSEAS_HOTEL"))
                    // This case uses reservationId rather than description, so it needs the
                    // OverseasAirReservation subtype; any other item with this service type gets
                    // no URL.
                    ServiceType.OVERSEAS_AIR -> if (item is OverseasAirReservation) "https://auth.portal.example/fwd/memberDispatcher/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url={nextUrl}".replaceOne(
                        overseaReceiptUrl.replace("{reservationId}", item.reservationId).replace("{reservationType}", "OVERSEAS_AIR"))
                        else null
                    ServiceType.BUS -> "https://auth.portal.example/fwd/memberDispatcher/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url={nextUrl}".replaceOne(
                        "https://bus.portal.example/bus/ReceiptAction.do?f_rcd=" + item.description)
                    ServiceType.RENTAL_CAR -> "https://auth.portal.example/fwd/memberDispatcher/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url={nextUrl}".replaceOne(
                        "https://booking.cars.portal.example/cars/rcf082a.do?ycd=" + item.description + "&step=1")
                    ServiceType.OVERSEAS_DP -> "https://auth.portal.example/fwd/memberDispatcher/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url={nextUrl}".replaceOne(
                        overseaReceiptUrl.replace("{reservationId}", item.description.orEmpty()).replace("{reservationType}", "OVERSEAS_DP"))
                        else -> null
                }
                // Receipts open in the default browser through context, unlike reviews and
                // vouchers, which stay in the in-app web view; unlisted service types give null
                // and nothing opens.
                if (receiptUrl != null && receiptUrl.isNotEmpty()) {
                    context.openUrlInDefaultBrowser(receiptUrl)
                }
            }
            // The voucher URL is opened as given, without the login wrapping.
            QuickActionType.Voucher -> toDefaultWebView(DefaultWebViewData("", UrlLoad(voucherUrl)))
        }
    }
}
