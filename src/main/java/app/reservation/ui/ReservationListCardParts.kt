package app.reservation.ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.reservation.data.BusReservation
import app.reservation.data.DayUseReservation
import app.reservation.data.DomesticDpReservation
import app.reservation.data.OverseasDpReservation
import app.reservation.data.QuickAction
import app.reservation.data.RentalCarReservation
import app.reservation.data.ReservationType
import app.reservation.data.ServiceType
import app.reservation.ReservationDpDetailScreenDestination
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import jp.co.valvilio.travel.andro.common.extension.openUrlInDefaultBrowser
import app.search.navigation.DefaultWebViewScreenDestination
import app.ui2.SizeValue
import app.ui2.UrlLoad
import app.ui2.VerticalSpacer
import app.ui2.WebContent
import com.ramcosta.composedestinations.spec.Direction
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.fonts
import navargs.DefaultWebViewData

/*
 * Card pieces of the reservation list, declared nowhere in the tree; written from their callers in
 * BookingCardsKt (the bus, day-use, domestic-DP and rental-car cards): the id line under the card's
 * itinerary and the card's quick actions.
 */

/** The "reservation id ｜ guest" line of a card, in the style of the overseas hotel card's line. */
@Composable
private fun ReservationIdLine(reservationId: String, guestName: String?, tag: String) {
    VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
    Text(
        text = buildAnnotatedString {
            append(stringResource(R.string.refine_allseats_reservation_id))
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(" $reservationId") }
            if (!guestName.isNullOrEmpty()) {
                append(" \uff5c ")
                append(stringResource(R.string.refine_allseats_reservation_guest))
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(" $guestName") }
            }
        },
        modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium1).testTag(tag),
        style = TravelTheme.typography.labelMedium.copy(color = TravelTheme.colors.onCanvasSecondary, fontFamily = fonts),
    )
    VerticalSpacer(SizeValue(TravelTheme.spacing.medium1))
}

/** The bus card's quick actions; its web pages open through the caller's web-content callback. */
@Composable
fun BusReservationBookingListCardBottomContent(
    item: BusReservation,
    selectTab: FilterModel,
    onShowBusReservationDefaultWebView: (WebContent) -> Unit,
    issueReceipt: (String, ReservationType) -> Unit,
) = QuickActionView(selectTab, item, item.quickActions, { onShowBusReservationDefaultWebView(it.url) }, { }, issueReceipt)

/** The day-use card's quick actions under its coupon rows. */
@Composable
fun BookingListCardFooter(
    reservationInfo: DayUseReservation,
    selectedTab: FilterModel,
    showDefaultWebView: (WebContent) -> Unit,
    onIssueReceipt: (String, ReservationType) -> Unit,
) = QuickActionView(selectedTab, reservationInfo, reservationInfo.quickActions, { showDefaultWebView(it.url) }, { }, onIssueReceipt)

/** The rental car's quick actions; the reservation holds them as [QuickAction] names. */
@Composable
fun RentCarActions(
    item: RentalCarReservation,
    selectTab: FilterModel,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    issueReceipt: (String, ReservationType) -> Unit,
) = QuickActionView(selectTab, item, item.quickActions.mapNotNull { name -> QuickAction.entries.find { it.name == name } },
    toDefaultWebView, { }, issueReceipt)

/**
 * The domestic DP card's tap (compiled form: HomeScreens case 3): the package-tour detail, as ACTIVITY on the upcoming
 * tab; a DOMESTIC_DP booking (the compiled form's `FIRST`, chosen) whose first flight leaves on or after the switch
 * date (yyyy/MM/dd, staticPageLogin) opens the member-login page that forwards to its slip in the browser instead.
 */
class ListCardShowMoreClick(
    private val stay: DomesticDpReservation,
    private val staticPageLogin: String?,
    private val navigateTo: (Direction) -> Unit,
    private val filter: FilterModel,
    private val context: Context,
    private val loginUrl: String,
) : () -> Unit {
    override fun invoke() {
        val leg = stay.itineraries.firstOrNull()
        if (stay.serviceType == ServiceType.DOMESTIC_DP && !staticPageLogin.isNullOrEmpty() && leg != null &&
            !leg.startDate.isBefore(LocalDate.parse(staticPageLogin, DateTimeFormatter.ofPattern("yyyy/MM/dd")))) {
            context.openUrlInDefaultBrowser(loginUrl)
        } else {
            navigateTo(ReservationDpDetailScreenDestination.buildRoute(stay.reservationId,
                if (filter == FilterModel.UPCOMING) ReservationType.ACTIVITY else ReservationType.INACTIVITY))
        }
    }
}

/** The domestic DP card's quick actions. */
fun ListCardIconClick0(
    stay: DomesticDpReservation,
    filter: FilterModel,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    issueReceipt: (String, ReservationType) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    QuickActionView(filter, stay, stay.quickActions, toDefaultWebView, { }, issueReceipt)
}

/** The domestic DP card's id line. */
fun ProductSimilarAndDp(reservation: DomesticDpReservation): @Composable ColumnScope.() -> Unit = {
    ReservationIdLine(reservation.reservationId, null, "reservationDomesticDpCardReservationIdLabel")
}

/** The overseas package tour card's quick actions. */
@Composable
fun BookingListCardContent7(
    item: OverseasDpReservation,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    issueReceipt: (String, ReservationType) -> Unit,
    selectTab: FilterModel,
) = QuickActionView(selectTab, item, item.quickActions.filterNotNull(), toDefaultWebView, { }, issueReceipt)
