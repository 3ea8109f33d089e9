/*
 * Renders the detail screen of a DP reservation with Jetpack Compose: ReservationDpDetailScreen
 * creates the view model, mirrors its uiState into a locally held DpBooking and hands that to the
 * screen content, while DpDetailContent stacks the summary, participant area, daily plan and a
 * series of cards for a loaded booking. DpItineraries walks the booking's itineraries in list
 * order and carries the last seen rental car from day to day, so a car's return row lands on the
 * day it is due; each day then adds flight, greeting, rental car, hotel, meal and infant rows.
 * Most label and value lines go through the shared DpDetailItem, and every way off the screen
 * leaves through a Direction callback, a DefaultWebViewData callback or an Android intent started
 * from the local context. parseLocalTime turns the HHmm time texts into LocalTime, and
 * isAnaAfterCutoff gates the rows shown only for ANA tours from the cutoff date on.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.R
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import java.time.LocalDateTime
import java.time.LocalTime
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeek
import jp.co.valvilio.travel.andro.common.datetime.nonZeroPaddedLocalTimeWithoutSeconds
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.design.RenderDetailSpacer
import com.ramcosta.composedestinations.spec.Direction
import app.reservation.AccommodationDetailScreenDestination
import app.reservation.AccommodationDetailScreenDestinationNavArgs
import app.reservation.DPItineraryCarInfoScreenDestination
import app.reservation.ParticipantsInformationScreenDestination
import androidx.compose.foundation.border
import jp.co.valvilio.travel.andro.common.extension.openUrlInDefaultBrowser
import app.reservation2.ItineraryAirsRoute
import app.reservation.data.Carrier
import app.reservation.data.DpBooking
import app.reservation.data.Itineraries
import app.reservation.data.ReservationType
import navargs.DefaultWebViewData
import app.ui2.UrlLoad
import jp.co.valvilio.travel.andro.common.extension.replaceOne
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import jp.co.valvilio.travel.andro.R as UtilR
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.component.BannerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNotificationBannerError
import jp.co.valvilio.travel.andro.reservation.data.ItineraryCar
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import app.reservation.data.CarrierInfo
import app.ui2.ImageLoader
import app.ui2.NetworkImage
import jp.co.valvilio.travel.andro.design.foundation.tags.TagType
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelTag
import extensions.hasMeal
import android.content.Intent
import android.net.Uri
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLinkBannerWarning
import jp.co.valvilio.travel.andro.design.foundation.component.TravelOutlinedButton
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.AddCalendar
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Copy
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.rpc.args.SearchNavigation
import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderTitle
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Cancel
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Change
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Package
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Reserved
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Share
import model.DpAgentStatus
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import app.reservation2.DpDeReservationDetailViewModel
import app.reservation2.ResultState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.util.fastForEach
import app.reservation.data.buildSummaryInfo
import app.reservation.data.linkBookingInfo
import app.reservation.data.ReservationDpDetailInfo
import java.time.LocalDate
import kotlinx.serialization.json.Json

/**
 * 車の項目を表示します。 配車予約済みの場合と未予約の場合の表示内容を切り替えます。
 *
 * @param modifier The modifier to be applied to the car item.
 */
@Composable
private fun DpCarItem(
    isReserved: Boolean,
    displayName: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is chained after the full width and the horizontal padding, so a test
    // tag or extra modifier it carries applies inside the padded area. DpItineraries passes
    // isReserved = true for a car's return row and false for its rental row, so a return row shows
    // its text as the label, while a rental row shows the fixed label with the text as content
    // beside it.
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = TravelTheme.spacing.medium2)
            .then(modifier),
    ) {
        // Unreserved items show a fixed label and move the name into the note
        val label = if (isReserved) displayName else stringResource(2131887829)
        val note = if (!isReserved) displayName else null
        // With a null note DpDetailItem lets the label take the whole free width; with a note the
        // label gets the fixed 124 dp column and the note fills the rest. No separate icon handler
        // is passed, so the chevron calls onClick just like the row.
        DpDetailItem(
            trailingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
            label = label,
            modifier = Modifier.testTag("rsvDpCarArea"),
            content = note,
            onClick = onClick,
        )
        // Each car row closes with its own full-width divider, whatever row follows it.
        TravelDivider(Modifier.fillMaxWidth())
    }
}


/**
 * Draws the outward and return legs of the flight card as two stacked blocks, each with a title,
 * the departure date in long form with the day of the week, and a row of departure place and time,
 * a dash, and arrival place and time. Every date and time argument is nullable and turns into
 * empty text when null, so a missing leg still leaves its title and dash on screen. DpParticipant
 * fills the outward block from the route's departure flight and the return block from its arrival
 * flight.
 */
@Composable
private fun DpCardContent(
    outwardTripDepartureLocalDateTime: LocalDateTime?,
    outwardTripDeparturePlaceName: String,
    outwardTripArrivalPlaceName: String,
    outwardTripDepartureLocalTime: LocalTime?,
    outwardTripArrivalLocalTime: LocalTime?,
    returnTripDepartureLocalDateTime: LocalDateTime?,
    returnTripDeparturePlaceName: String,
    returnTripArrivalPlaceName: String,
    returnTripDepartureLocalTime: LocalTime?,
    returnTripArrivalLocalTime: LocalTime?,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // 行き
        Column(modifier = Modifier.fillMaxWidth()) {
            TravelText(
                text = stringResource(
                    R.string.dpw_reservation_daily_card_items_outward_trip_departure_title
                ),
                style = TravelTheme.typography.labelMedium,
                color = TravelTheme.colors.onCanvasSecondary,
            )
            Spacer(modifier = Modifier.height(TravelTheme.spacing.small1))
            // 日付
            TravelText(
                text = outwardTripDepartureLocalDateTime
                    ?.format(longDateWithDayOfWeek)
                    .orEmpty(),
                style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                color = TravelTheme.colors.onCanvasPrimary,
                modifier = Modifier.testTag(
                    "rsvDpOutwardTripDepartureDateLabel"
                )
            )
            // Both place columns take weight 0.5, so once the dash and its two fixed spacers are
            // measured they split the remaining width evenly, and a long place name wraps inside
            // its half instead of pushing the dash aside.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Column(
                    modifier = Modifier.weight(0.5f)
                ) {
                    TravelText(
                        text = outwardTripDeparturePlaceName,
                        style = TravelTheme.typography.bodySmall,
                        color = TravelTheme.colors.onCanvasPrimary,
                        modifier = Modifier.testTag(
                            "rsvDpOutwardTripDeparturePlaceLabel"
                        )
                    )
                    // 発時間切り出し
                    val outwardTripDepartureLocalTimeStr = outwardTripDepartureLocalTime
                        ?.format(nonZeroPaddedLocalTimeWithoutSeconds).orEmpty()
                    // 時刻
                    TravelText(
                        text = outwardTripDepartureLocalTimeStr,
                        style = TravelTheme.typography.bodySmall,
                        color = TravelTheme.colors.onCanvasPrimary,
                        modifier = Modifier.testTag(
                            "rsvDpOutwardTripDepartureTimeLabel"
                        )
                    )
                }
                Spacer(modifier = Modifier.width(TravelTheme.spacing.small3))
                // 「-」
                TravelText(
                    text = "-",
                    style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                    color = TravelTheme.colors.onCanvasPrimary,
                )
                Spacer(modifier = Modifier.width(TravelTheme.spacing.small3))
                Column(
                    modifier = Modifier.weight(0.5f)
                ) {
                    // 到着地点
                    TravelText(
                        text = outwardTripArrivalPlaceName,
                        style = TravelTheme.typography.bodySmall,
                        color = TravelTheme.colors.onCanvasPrimary,
                        modifier = Modifier.testTag(
                            "rsvDpOutwardTripArrivalPlaceLabel"
                        )
                    )
                    // 到着時間
                    TravelText(
                        text = outwardTripArrivalLocalTime?.format(nonZeroPaddedLocalTimeWithoutSeconds)
                            .orEmpty(),
                        style = TravelTheme.typography.bodySmall,
                        color = TravelTheme.colors.onCanvasPrimary,
                        modifier = Modifier.testTag(
                            "rsvDpOutwardTripArrivalTimeLabel"
                        )
                    )
                }
            }
        }

        // 帰り
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = TravelTheme.spacing.small3)
        ) {
            TravelText(
                text = stringResource(
                    R.string.dpw_reservation_daily_card_items_return_trip_departure_title
                ),
                style = TravelTheme.typography.labelMedium,
                color = TravelTheme.colors.onCanvasSecondary,
            )
            Spacer(modifier = Modifier.height(TravelTheme.spacing.small1))
            // 日付
            TravelText(
                text = returnTripDepartureLocalDateTime
                    ?.format(longDateWithDayOfWeek)
                    .orEmpty(),
                style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                color = TravelTheme.colors.onCanvasPrimary,
                modifier = Modifier.testTag(
                    "rsvDpReturnTripDepartureDateLabel"
                )
            )
            // Same layout as the outward row; the return block adds small3 top padding above its
            // title to separate the two legs.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                Column(
                    modifier = Modifier.weight(0.5f)
                ) {
                    // 出発地
                    TravelText(
                        text = returnTripDeparturePlaceName,
                        style = TravelTheme.typography.bodySmall,
                        color = TravelTheme.colors.onCanvasPrimary,
                        modifier = Modifier.testTag(
                            "rsvDpReturnTripDeparturePlaceLabel"
                        )
                    )
                    // 時刻
                    TravelText(
                        text = returnTripDepartureLocalTime
                            ?.format(nonZeroPaddedLocalTimeWithoutSeconds)
                            .orEmpty(),
                        style = TravelTheme.typography.bodySmall,
                        color = TravelTheme.colors.onCanvasPrimary,
                        modifier = Modifier.testTag(
                            "rsvDpReturnTripDepartureTimeLabel"
                        )
                    )
                }
                Spacer(modifier = Modifier.width(TravelTheme.spacing.small3))
                // 「-」
                TravelText(
                    text = "-",
                    style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                    color = TravelTheme.colors.onCanvasPrimary,
                )
                Spacer(modifier = Modifier.width(TravelTheme.spacing.small3))
                Column(
                    modifier = Modifier.weight(0.5f)
                ) {
                    // 到着地点
                    TravelText(
                        text = returnTripDeparturePlaceName.let { returnTripArrivalPlaceName },
                        style = TravelTheme.typography.bodySmall,
                        color = TravelTheme.colors.onCanvasPrimary,
                        modifier = Modifier.testTag(
                            "rsvDpReturnTripArrivalPlaceLabel"
                        )
                    )
                    // 時刻
                    TravelText(
                        text = returnTripArrivalLocalTime?.let {
                            // The outer orEmpty is what covers a null arrival time; the date is
                            // then shown as empty text while the place name above it stays.
                            it.format(nonZeroPaddedLocalTimeWithoutSeconds)
                                .orEmpty()
                        }
                            .orEmpty(),
                        style = TravelTheme.typography.bodySmall,
                        color = TravelTheme.colors.onCanvasPrimary,
                        modifier = Modifier.testTag(
                            "rsvDpReturnTripArrivalTimeLabel"
                        )
                    )
                }
            }
        }
    }
}


/**
 * Shared label and value row used for most detail lines on this screen. The label is fixed at 124
 * dp when content is given, so labels line up across rows, and takes all free width when it is
 * not. The whole row is clickable without a ripple and calls onClick, which defaults to doing
 * nothing; the trailing icon has its own clickable that calls onTrailingIconClick when set and
 * falls back to onClick otherwise, so a row given only onClick reacts the same when the icon is
 * tapped.
 */
@Composable
private fun DpDetailItem(
    label: String,
    modifier: Modifier = Modifier,
    content: String? = null,
    contentPadding: PaddingValues = PaddingValues(vertical = TravelTheme.spacing.medium1),
    trailingIcon: IconResource? = null,
    onClick: () -> Unit = {},
    onTrailingIconClick: (() -> Unit)? = null,
) {
    // The background is applied before the clickable and the padding, so the canvasLow fill covers
    // the padded area too; the caller's modifier is chained last, inside the padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(TravelTheme.colors.canvasLow)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            )
            .padding(contentPadding)
            .then(modifier),
        verticalAlignment = Alignment.Top,
    ) {
        TravelText(
            text = label,
            modifier = (if (content != null) {
                Modifier.width(124.dp)
            } else {
                Modifier.weight(1f)
            }).testTag("rsvDpDetailItemTitleLabel"),
            style = TravelTheme.typography.bodySmall,
            color = TravelTheme.colors.onCanvasPrimary,
        )
        // The spacer and content text are emitted for any non-null content; an empty string still
        // counts as content and keeps the label at its fixed 124 dp width.
        content?.let {
            Spacer(modifier = Modifier.RenderDetailSpacer())
            TravelText(
                text = it,
                modifier = Modifier
                    .weight(1f)
                    .testTag("rsvDpDetailItemContentLabel"),
                style = TravelTheme.typography.bodySmall,
                color = TravelTheme.colors.onCanvasPrimary,
            )
        }
        // The icon gets its own clickable with its own remembered interaction source, so a tap on
        // it runs only its handler rather than the row's click as well.
        trailingIcon?.let {
            Spacer(modifier = Modifier.RenderDetailSpacer())
            TravelIcon(
                icon = it,
                modifier = Modifier
                    .size(TravelTheme.iconSize.medium1)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onTrailingIconClick ?: onClick,
                    )
                    .testTag("rsvDpDetailItemIcon"),
                size = TravelTheme.iconSize.medium1,
                tint = TravelTheme.colors.onCanvasPrimary,
            )
        }
    }
}

/**
 * Shows the hotel line for one day. With a hotel name the row links to the hotel details; without
 * one, a row with a fallback content string appears only when isCncl is false, and otherwise
 * nothing is drawn. DpItineraries passes isCncl = false only for the last day, so earlier days
 * without a hotel draw nothing, and earlier days with a hotel show their row without the closing
 * divider.
 */
@Composable
private fun DpHotelItem(itinerary: Itineraries, isCncl: Boolean, toHotelDetails: () -> Unit, modifier: Modifier = Modifier) {
    val hotelName = itinerary.hotel?.hotelName

    // isNullOrEmpty treats an empty name like a missing one, so a hotel whose name is empty is
    // handled as if the day had no hotel.
    if (!hotelName.isNullOrEmpty()) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = TravelTheme.spacing.medium2)
                .then(modifier),
        ) {
            // Tapping the row or its chevron calls toHotelDetails; the lambda from DpItineraries
            // navigates only when itinerary.hotel is non-null, which always holds in this branch
            // because a non-null name implies a non-null hotel.
            DpDetailItem(
                label = stringResource(2131887891),
                modifier = Modifier.testTag("rsvDpHasHotelArea"),
                content = hotelName,
                trailingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
                onClick = toHotelDetails,
            )
            if (!isCncl) {
                TravelDivider(modifier = Modifier.fillMaxWidth())
            }
        }
    } else if (!isCncl) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = TravelTheme.spacing.medium2)
                .then(modifier),
        ) {
            // No trailing icon and the default no-op onClick leave this fallback row without any
            // action.
            DpDetailItem(
                label = stringResource(2131887891),
                modifier = Modifier.testTag("rsvDpNoHotelArea"),
                content = stringResource(2131887911),
            )
            if (!isCncl) {
                TravelDivider(modifier = Modifier.fillMaxWidth())
            }
        }
    }
}

/**
 * Lays out the full body of a loaded DP reservation as one vertically scrolling column on the
 * canvasLow background. The order is fixed: summary, participant area, a thick canvasHigh
 * separator, the daily plan, then the payment, point, web page, confirmation, abstract, guardian
 * agreement, cancel and terms cards. Navigation inside the app is handed back through
 * toReservation and toWebView, while the web page card opens its URL in the default browser from
 * the local context.
 */
@Composable
internal fun DpDetailContent(
    booking: DpBooking,
    basicReservation: ItineraryAirsRoute,
    reservationType: ReservationType,
    snackbarHostState: SnackbarHostState,
    toReservation: (Direction) -> Unit,
    toWebView: (DefaultWebViewData) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read once during composition and captured by the web page card's click lambda, which uses it
    // to open the URL.
    val context = LocalContext.current
    // verticalScroll makes the whole body a single scrolling column, so every section is composed
    // at once rather than lazily as it scrolls into view.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(TravelTheme.colors.canvasLow)
            .verticalScroll(rememberScrollState())
            .then(modifier),
    ) {
        DpSummary(booking = booking, itineraryAirsRoute = basicReservation)
        // The snackbar host state is passed down so that the copy action in DpParticipantDetail
        // reports through the caller's snackbar host state.
        DpParticipant(booking = booking, route = basicReservation, type = reservationType, snackbarHostState = snackbarHostState, onNavigate = toReservation, onWebView = toWebView)
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = TravelTheme.spacing.small3,
            color = TravelTheme.colors.canvasHigh,
        )
        DpItineraries(booking = booking, onNavigate = toReservation)
        PaymentCard(dpBooking = booking)
        PointCard(dpBooking = booking)
        // Only Carrier.ANA and Carrier.JAL produce a URL: each takes its own string resource, puts
        // booking.bookingId in place of {reservationId}, and passes the result to replaceOne on
        // the shared login URL template. Any other agent, including null, gives null, and the let
        // below then leaves GotoWebPageCard out entirely.
        when (booking.agent) {
            Carrier.ANA ->
                "https://auth.travel.example/fwd/memberDispatcher/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url={nextUrl}"
                    .replaceOne(stringResource(2131888434).replace(oldValue = "{reservationId}", newValue = booking.bookingId))

            Carrier.JAL ->
                "https://auth.travel.example/fwd/memberDispatcher/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url={nextUrl}"
                    .replaceOne(stringResource(2131888435).replace(oldValue = "{reservationId}", newValue = booking.bookingId))

            else -> null
        }?.let { url ->
            GotoWebPageCard(onClick = { context.openUrlInDefaultBrowser(url) })
        }
        ConfirmationCard(dpBooking = booking)
        AbstractCard(dpBooking = booking)
        GuardianAgreementCard(dpBooking = booking)
        CancelCard(dpBooking = booking)
        TermsCard(dpBooking = booking)
    }
}


// Daily plan composables: the itinerary, travel schedule, car, hotel, meal and infant
// rows of a reservation.
    @Composable
    private fun DpInfantItem(modifier: Modifier = Modifier) {
        // The divider sits above the infant note with small top padding, so the note is set apart
        // from the meal or hotel rows before it; nothing is drawn below the note.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = TravelTheme.spacing.medium2)
                .then(modifier)
        ) {
            TravelDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = TravelTheme.spacing.small2)
            )
            TravelText(
                text = stringResource(UtilR.string.infant_or_free_infant_unadjusted),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = TravelTheme.spacing.medium1),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.labelMedium
            )
        }
    }

    /**
     * Renders the daily plan section: a title, an optional reissued-ticket banner, the travel
     * schedule row and then one block per non-null itinerary in list order. Each block holds a
     * date heading, a car return row when due, the flights, a greeting on the first and last day,
     * the rental car, the hotel, the meals and, after the last day, the infant note. The only
     * state carried between blocks is previousItineraryCar, so return rows depend on the
     * itineraries arriving in date order.
     */
    @Composable
    private fun DpItineraries(
        booking: DpBooking,
        onNavigate: (Direction) -> Unit,
        modifier: Modifier = Modifier
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = TravelTheme.spacing.medium3)
                .then(modifier)
                .testTag("rsvDpItinerariesArea")
        ) {
            TravelText(
                text = stringResource(UtilR.string.reservation_travel_daily_plan_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = TravelTheme.spacing.medium2),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.Bold
                )
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(TravelTheme.spacing.medium2)
            )
            // ticketReissued is nullable, so the explicit == true check treats null as not
            // reissued; the banner also needs the JAL agent.
            if (booking.ticketReissued == true && booking.agent == Carrier.JAL) {
                TravelNotificationBannerError(
                    style = BannerStyle.MediumPadded,
                    text = stringResource(UtilR.string.reservation_message_ticket_reissued)
                )
            }
            // The schedule content has two lines: the day-count text with tourDays filled into its
            // DayCount placeholder, then the long start and end dates joined by a full-width
            // tilde.
            val travelSchedule = listOf(
                stringResource(UtilR.string.tour_day_count).replace("DayCount" to booking.tourDays),
                booking.tourStartDate.format(longDateWithDayOfWeek) + "～" + booking.tourEndDate.format(longDateWithDayOfWeek)
            ).joinToString("\n")
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = TravelTheme.spacing.medium2
                    )
            ) {
                DpDetailItem(
                    label = stringResource(UtilR.string.tour_travel_schedule),
                    modifier = Modifier.testTag("rsvDpTravelScheduleArea"),
                    content = travelSchedule
                )
            }
            // Holds the car of the most recent earlier itinerary that had one; it is only
            // overwritten by a later non-null car, so a rented car stays in effect across days
            // without a car until its return day comes up.
            var previousItineraryCar: ItineraryCar? = null
            // A null or empty list skips every daily block; nulls inside the list are dropped
            // before the loop, so index and lastIndex refer to the filtered list. If every entry
            // is null the filtered list is empty and no day is drawn.
            val itineraries = booking.itineraries?.takeIf { it.isNotEmpty() }?.filterNotNull()
            itineraries?.forEachIndexed { index, itinerary ->
                    val date = itinerary.date
                    val dateText = date?.format(longDateWithDayOfWeek).orEmpty()

                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(TravelTheme.spacing.medium2)
                    )

                    // The date heading falls back to empty text when the itinerary has no date,
                    // and the same text is put into its test tag.
                    TravelText(
                        text = dateText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = TravelTheme.spacing.medium2)
                            .background(color = TravelTheme.colors.canvasHigh, shape = RectangleShape)
                            .padding(all = TravelTheme.spacing.small3)
                            .testTag("rsvDpItinerariesDateLabel{content}".replaceOne(dateText)),
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.bodySmall.copy(
                            fontWeight = FontWeight.Bold
                        ),
                        textAlign = TextAlign.Start
                    )

                    // 同日帰着便（直前の車情報を使用）
                    val returnDate = previousItineraryCar?.returnDate
                    val returnCarCompanyName = previousItineraryCar?.carCompanyName
                    val returnOffice = previousItineraryCar?.returnOffice
                    // The return row appears only when the earlier car's return date falls on this
                    // itinerary's calendar day and the car has a company name. Example: day 1
                    // rents a car due back on day 3 and day 2 has no car; on day 2 the dates
                    // differ and nothing shows, on day 3 they match and the row appears. A null
                    // date on either side hides the row.
                    val isReturnCarShown = returnDate != null
                        && date != null
                        && returnDate.toLocalDate().isEqual(date.toLocalDate())
                        && !returnCarCompanyName.isNullOrEmpty()
                    if (isReturnCarShown) {
                        val returnTime = returnDate.format(nonZeroPaddedLocalTimeWithoutSeconds)
                        // The text reads company/office / time followed by the return word, with
                        // the time taken from the return date through
                        // nonZeroPaddedLocalTimeWithoutSeconds.
                        val returnTimeDetailText = "$returnCarCompanyName/$returnOffice / $returnTime" +
                            " " + stringResource(UtilR.string.tour_return)
                        DpCarItem(
                            isReserved = true,
                            displayName = returnTimeDetailText,
                            onClick = {
                                previousItineraryCar?.let { onNavigate(DPItineraryCarInfoScreenDestination(it, booking.agent)) }
                            },
                            modifier = Modifier.testTag(
                                "rsvDpItinerariesReturnCarArea{content}".replaceOne(returnTimeDetailText)
                            )
                        )
                    }

                    // The car is recorded only after the return check above, so an itinerary's own
                    // car is never compared with its own date; it can only produce a return row on
                    // a later day.
                    if (itinerary.itineraryCar != null) {
                        previousItineraryCar = itinerary.itineraryCar
                    }

                    // Flights come after the return row and before the greeting, so on a day with
                    // both a car return and flights the return is listed first.
                    DpItineraryAirsItem(
                        itineraries = itinerary,
                        carrier = booking.agent,
                        modifier = Modifier.testTag(
                            "rsvDpItinerariesAirArea{content}".replaceOne(dateText)
                        )
                    )

                    // The when tests 0 before lastIndex, so with a single itinerary the first-day
                    // greeting is used and the last-day one never appears. Example: four days give
                    // a greeting at index 0 and index 3, and none at 1 and 2.
                    val message = when (index) {
                        0 -> {
                            // On the first day both variants share the opening line; the closing
                            // line depends on whether a car is rented that day.
                            if (itinerary.itineraryCar != null) {
                                ItineraryMessage(
                                    stringResource(UtilR.string.tour_message_go_by_shinkansen),
                                    stringResource(UtilR.string.tour_message_have_a_good_trip)
                                )
                            } else {
                                ItineraryMessage(
                                    stringResource(UtilR.string.tour_message_go_by_shinkansen),
                                    stringResource(UtilR.string.tour_message_have_a_good_rest)
                                )
                            }
                        }

                        itineraries.lastIndex -> {
                            // On the last day the closing line switches when either a car is
                            // rented that day or a car return row was just shown for it, so a trip
                            // that ends by returning a car gets the second variant.
                            if (itinerary.itineraryCar == null && !isReturnCarShown) {
                                ItineraryMessage(
                                    stringResource(UtilR.string.tour_message_return_by_shinkansen),
                                    stringResource(UtilR.string.tour_message_stay_healthy)
                                )
                            } else {
                                ItineraryMessage(
                                    stringResource(UtilR.string.tour_message_return_by_shinkansen),
                                    stringResource(UtilR.string.tour_message_see_you_again)
                                )
                            }
                        }

                        else -> null
                    }

                    // The test tag uses the message body, or the index when the body is null.
                    message?.let {
                        DpMessageItem(
                            message = it,
                            modifier = Modifier.testTag(
                                "rsvDpItinerariesMessageArea{content}".replaceOne(it.message ?: index.toString()
                                )
                            )
                        )
                    }

                    val carCompanyName = itinerary.itineraryCar?.carCompanyName
                    val rentOffice = itinerary.itineraryCar?.rentOffice
                    val rentDate = itinerary.itineraryCar?.rentDate
                    // The rental row needs a non-empty company name, and it is drawn after the
                    // flights and greeting, whereas a return row for an earlier car comes before
                    // the flights.
                    if (!carCompanyName.isNullOrEmpty()) {
                        val rentTimeDetailText = "$carCompanyName" +
                            "/$rentOffice" +
                            " / ${rentDate?.format(nonZeroPaddedLocalTimeWithoutSeconds)}" +
                            " ${stringResource(UtilR.string.tour_rent)}"
                        DpCarItem(
                            isReserved = false,
                            displayName = rentTimeDetailText,
                            onClick = {
                                itinerary.itineraryCar?.let { onNavigate(DPItineraryCarInfoScreenDestination(it, booking.agent)) }
                            },
                            modifier = Modifier.testTag(
                                "rsvDpItinerariesCarArea{content}".replaceOne(rentTimeDetailText)
                            )
                        )
                    }

                    // True only for the last itinerary. DpHotelItem receives it inverted, so only
                    // the last day shows the no-hotel fallback and the divider after its hotel
                    // row.
                    val shouldShowNonAdjustedCardAndHotelName =
                        index == itineraries.lastIndex

                    // The navigation lambda is built here but run only on tap, and it checks
                    // itinerary.hotel again before building the accommodation destination.
                    DpHotelItem(
                        itinerary = itinerary,
                        isCncl = !shouldShowNonAdjustedCardAndHotelName,
                        toHotelDetails = {
                            itinerary.hotel?.let { onNavigate(AccommodationDetailScreenDestination(AccommodationDetailScreenDestinationNavArgs(it))) }
                        },
                        modifier = Modifier.testTag(
                            "rsvDpItinerariesHotelArea{content}".replaceOne(itinerary.hotel?.hotelName ?: index.toString()
                            )
                        )
                    )
                    // DpMealsItem draws nothing when the itinerary has no meal, so this test tag
                    // can end up on no node.
                    DpMealsItem(
                        itineraries = itinerary,
                        modifier = Modifier.testTag(
                            "rsvDpItinerariesMealArea{content}".replaceOne(index.toString()
                            )
                        )
                    )
                    // Infant note after the last day when the booking includes any infants
                    if (index == itineraries.lastIndex &&
                        (booking.infantWFNum > 0 || booking.infantUnnecessaryNum > 0 || booking.freeInfantNum > 0)
                    ) {
                        DpInfantItem()
                    }
                }
        }
    }


/**
 * Draws each flight of one itinerary as a block: a logo slot with an optional franchise tag on the
 * left, the passenger, departure and arrival lines on the right, then an optional notice row and a
 * divider. Null entries in itineraryAirs are skipped; if the list itself is null the padded column
 * is still placed but stays empty. The carrier argument is the booking's agent and only decides
 * the franchise tag and the logo fallback, while the per-flight carrier data comes from
 * airs.carrierInfo.
 */
@Composable
private fun DpItineraryAirsItem(
    itineraries: Itineraries,
    carrier: Carrier?,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = TravelTheme.spacing.medium2)
            .then(modifier),
    ) {
        // return@Column leaves only the column's lambda, so the padded, tagged column stays in the
        // layout even when there are no flights.
        val airsList = itineraries.itineraryAirs?.filterNotNull() ?: return@Column
        airsList.forEachIndexed { index, airs ->
            val flightNumber = airs.flightNo
            // Missing counts are taken as zero, both for the total and for deciding whether the
            // child and infant parts appear.
            val adultNum = airs.adultNum ?: 0
            val childNum = airs.childNum ?: 0
            val infantNum = airs.infantNum ?: 0
            // Example: flight number 123 with 2 adults, 1 child and 0 infants gives the flight
            // text and a space, the total text for 3, then inside brackets the adult text for 2
            // and, after a space, the child plural text for 1; the infant part is left out because
            // its count is 0. The adult part is always written, even for 0 adults.
            val passengerText = buildString {
                if (!flightNumber.isNullOrEmpty()) {
                    append(stringResource(R.string.rsv_dp_itineraries_air_flight_number).replace("flightNumber" to flightNumber))
                        .append(" ")
                }
                append(stringResource(R.string.rsv_dp_itineraries_air_number_of_passengers).replace("totalNum" to (adultNum + childNum + infantNum)))
                    .append("(")
                    .append(stringResource(R.string.rsv_dp_itineraries_air_adult_passenger).replace("adultNum" to adultNum))
                // The child text uses a plural resource with childNum as the quantity, so the
                // wording follows the count, unlike the adult and infant texts.
                if (childNum > 0) {
                    append(" ")
                        .append(pluralStringResource(id = R.plurals.rsv_dp_itineraries_air_child_passenger, childNum).replace("childNum" to childNum))
                }
                if (infantNum > 0) {
                    append(" ")
                    append(stringResource(R.string.rsv_dp_itineraries_air_infant_passenger).replace("infantNum" to infantNum))
                }
                append(")")
            }
            // The departure and arrival entries are null when their airport is missing and are
            // dropped by the filter below, so a flight without airports shows only the passenger
            // line.
            val tempInfoMap = listOf(
                passengerText,
                airs.depAirport?.let {
                    // The time is parsed from its HHmm text with parseLocalTime; a missing time
                    // leaves an empty value in the placeholder while the airport name is still
                    // shown.
                    val depTime = airs.depFltTime?.let { parseLocalTime(it) }?.format(nonZeroPaddedLocalTimeWithoutSeconds) ?: ""
                    "$it ${stringResource(R.string.rsv_dp_itineraries_air_departure_time).replace("departureTime" to depTime)}"
                },
                airs.arvAirport?.let {
                    val arvTime = airs.arvFltTime?.let { parseLocalTime(it) }?.format(nonZeroPaddedLocalTimeWithoutSeconds) ?: ""
                    "$it ${stringResource(R.string.rsv_dp_itineraries_air_arrival_time).replace("arrivalTime" to arvTime)}"
                }
            )
            val airportTimeText = tempInfoMap.filter { !it.isNullOrEmpty() }.joinToString("\n")
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = TravelTheme.spacing.medium1)
                    .testTag("rsvDpItinerariesAirAirportArea{content}".replaceOne(airs.flightNo ?: index.toString()))
            ) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    Column(modifier = Modifier.width(124.dp)) {
                        // The 59 by 44 dp slot keeps its size and rounded background whether or
                        // not a logo is drawn in it.
                        Column(
                            modifier = Modifier
                                .size(59.dp, 44.dp)
                                .clip(TravelTheme.radius.small)
                                .background(TravelTheme.colors.canvasLow, TravelTheme.radius.small)
                        ) {
                            val carrierInfo = airs.carrierInfo
                            // A logo is loaded only when the flight has both a carrier and a logo
                            // URL; if loading fails, AirlineLogoImage for the booking's carrier is
                            // shown in its place.
                            if (carrierInfo?.carrier != null && carrierInfo.carrierLogoImageUrl != null) {
                                NetworkImage(
                                    url = carrierInfo.carrierLogoImageUrl,
                                    library = ImageLoader.COIL,
                                    modifier = Modifier
                                        .testTag("rsvDpItinerariesAirCarrierLogoNetworkImage"),
                                    failure = { AirlineLogoImage(carrier) },
                                )
                            }
                        }
                        // The franchise tag needs a carrier on the flight, a non-empty franchise
                        // code and a JAL booking; tapping it calls openJalFranchiseInfo with the
                        // context. For ANA, OTHER or a null agent nothing is drawn.
                        if (airs.carrierInfo?.carrier != null) {
                            val franchise = airs.franchise
                            if (!franchise.isNullOrEmpty()) {
                                when (carrier) {
                                    Carrier.JAL -> {
                                        Spacer(modifier = Modifier.height(TravelTheme.spacing.small2))
                                        val franchiseTagText = "${stringResource(R.string.rsv_dp_itineraries_air_franchise_code)} $franchise"
                                        val franchiseTagType = TagType.Outline(
                                            labelColor = TravelTheme.colors.onCanvasSecondary,
                                            backgroundColor = TravelTheme.colors.canvasLow,
                                            borderColor = TravelTheme.colors.outlineVariant.copy(alpha = 0.8f),
                                        )
                                        val franchiseTagModifier = Modifier
                                            .clickable { openJalFranchiseInfo(context) }
                                            .testTag("rsvDpItinerariesAirJalFranchiseTag")
                                        TravelTag(
                                            text = franchiseTagText,
                                            type = franchiseTagType,
                                            modifier = franchiseTagModifier
                                        )
                                    }

                                    Carrier.ANA, Carrier.OTHER, null -> {}
                                }
                            }
                        }
                    }
                    Spacer(modifier = Modifier.width(TravelTheme.spacing.small3))
                    TravelText(
                        text = airportTimeText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("rsvDpItinerariesAirAirportTimeLabel"),
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.bodySmall,
                    )
                }
            }
            // The notice row needs a carrier on the flight and a non-null notice, which is used as
            // a string resource id; the flightName placeholder gets the carrier name, or an empty
            // string when there is none. The same text serves as label and test tag, and the row
            // and its chevron both call openAirNotice with this flight.
            airs.carrierInfo?.takeIf { carrierInfo: CarrierInfo -> carrierInfo.carrier != null }?.let { carrierInfo: CarrierInfo ->
                carrierInfo.notice?.let { noticeTextId ->
                    TravelDivider(
                        modifier = Modifier.fillMaxWidth()
                    )
                    val noticeText = stringResource(noticeTextId).replace("flightName" to (carrierInfo.carrierName ?: ""))
                    val tag: String = noticeText
                    DpDetailItem(
                        label = noticeText,
                        modifier = Modifier.testTag("rsvDpItinerariesAirNoticeArea{content}".replaceOne(tag)),
                        trailingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
                        onClick = { openAirNotice(context, airs) },
                    )
                }
            }
            // Every flight block ends with a divider, including the last one, before the greeting
            // or car rows that follow.
            TravelDivider(
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}


        /**
         * Shows one meal line: a fixed 84 dp name column, such as the meal label followed by
         * (place) and a colon, and a content text built from up to three prefixed values. Empty or
         * null values are skipped and the rest are joined with no separator, so any spacing
         * between them has to come from the option strings or the values.
         */
        @Composable
        private fun DpMealTypeItem(
            label: String?,
            breakfast: String?,
            lunch: String?,
            dinner: String?,
            mealType: MealType,
            modifier: Modifier = Modifier
        ) {
            // Nothing is shown when none of the meal details are set
            if (breakfast.isNullOrEmpty() && dinner.isNullOrEmpty() && lunch.isNullOrEmpty()) {
                return
            }
            // An empty place is treated like null, so the name has no brackets; for a place text P
            // the suffix is (P).
            val itemLabel = label?.takeIf { it.isNotEmpty() }?.let { "($it)" }.orEmpty()
            val name = when (mealType) {
                MealType.BREAKFAST -> "${stringResource(R.string.rsv_dp_itineraries_label_breakfast)}$itemLabel:"
                MealType.LUNCH -> "${stringResource(R.string.rsv_dp_itineraries_label_lunch)}$itemLabel:"
                MealType.DINNER -> "${stringResource(R.string.rsv_dp_itineraries_label_dinner)}$itemLabel:"
            }
            val breakfastContent = breakfast?.takeIf { it.isNotEmpty() }
                ?.let { "${stringResource(R.string.rsv_dp_itineraries_item_option_breakfast)}$it" }.orEmpty()
            val lunchContent = lunch?.takeIf { it.isNotEmpty() }
                ?.let { "${stringResource(R.string.rsv_dp_itineraries_item_option_lunch)}$it" }.orEmpty()
            val dinnerContent = dinner?.takeIf { it.isNotEmpty() }
                ?.let { "${stringResource(R.string.rsv_dp_itineraries_item_option_dinner)}$it" }.orEmpty()

            Row(
                modifier = Modifier
                    .padding(
                        vertical = TravelTheme.spacing.small2,
                    )
                    .then(modifier),
            ) {
                TravelText(
                    text = name,
                    modifier = Modifier
                        .width(84.dp)
                        .testTag("rsvDpItinerariesMealTypeItemLabel"),
                    style = TravelTheme.typography.bodySmall,
                    color = TravelTheme.colors.onCanvasPrimary,
                )
                Spacer(modifier = Modifier.width(TravelTheme.spacing.medium1))
                TravelText(
                    text = breakfastContent + lunchContent + dinnerContent,
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .testTag("rsvDpItinerariesMealTypeItemContentLabel"),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.bodySmall,
                )
            }
        }

        @Composable
        private fun DpMealsItem(
            itineraries: Itineraries,
            modifier: Modifier = Modifier
        ) {
            // hasMeal decides visibility for the whole meals row; when it is false not even the
            // label is drawn. Each of the three calls below fills DpMealTypeItem's breakfast,
            // lunch and dinner slots with one meal's adult, child and infant values in that order,
            // and a meal whose three values are all empty draws no line.
            val isVisible = itineraries.hasMeal()
            if (!isVisible) return

            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(
                        start = TravelTheme.spacing.medium2,
                        top = TravelTheme.spacing.small3,
                        end = TravelTheme.spacing.medium2,
                    )
                    .then(modifier),
            ) {
                // The 124 dp label width matches DpDetailItem's label column, so the meals label
                // lines up with the rows above it.
                TravelText(
                    text = stringResource(id = R.string.rsv_dp_itineraries_label_meals),
                    modifier = Modifier
                        .width(124.dp)
                        .padding(vertical = TravelTheme.spacing.small2),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.bodySmall,
                )
                Spacer(modifier = Modifier.width(TravelTheme.spacing.medium1))
                Column(
                    modifier = Modifier.fillMaxWidth(1f),
                ) {
                    // 朝食
                    DpMealTypeItem(
                        label = itineraries.breakfastPlace,
                        breakfast = itineraries.adultBreakfast,
                        lunch = itineraries.childBreakfast,
                        dinner = itineraries.infantBreakfast,
                        mealType = MealType.BREAKFAST,
                        modifier = Modifier.testTag("rsvDpItinerariesMealTypeBreakfastItem"),
                    )

                    // 昼食
                    DpMealTypeItem(
                        label = itineraries.lunchPlace,
                        breakfast = itineraries.adultLunch,
                        lunch = itineraries.childLunch,
                        dinner = itineraries.infantLunch,
                        mealType = MealType.LUNCH,
                        modifier = Modifier.testTag("rsvDpItinerariesMealTypeLunchItem"),
                    )

                    // 夕食
                    DpMealTypeItem(
                        label = itineraries.dinnerPlace,
                        breakfast = itineraries.adultDinner,
                        lunch = itineraries.childDinner,
                        dinner = itineraries.infantDinner,
                        mealType = MealType.DINNER,
                        modifier = Modifier.testTag("rsvDpItinerariesMealTypeDinnerItem"),
                    )
                }
            }
        }

        /**
         * Title and message are joined with a blank line between them, and an empty or null part
         * is dropped, so a message with only a title shows just the title. The divider below is
         * drawn even when both parts are empty.
         */
        @Composable
        private fun DpMessageItem(
            message: ItineraryMessage,
            modifier: Modifier = Modifier
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(
                        horizontal = TravelTheme.spacing.medium2,
                    )
                    .then(modifier),
            ) {
                TravelText(
                    modifier =
                        Modifier
                            .fillMaxWidth(1f)
                            .padding(
                                vertical = TravelTheme.spacing.medium1,
                            ).testTag("rsvDpItinerariesMessageLabel"),
                    text = listOf(message.title, message.message)
                        .filter { !it.isNullOrEmpty() }
                        .joinToString(separator = "\n\n"),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.labelMedium,
                )
                TravelDivider(modifier = Modifier.fillMaxWidth(1f))
            }
        }


// ── UI Component ──────────────────────────────────────────────────────────────

/**
 * Participant area of a DP reservation: header with the add-to-calendar button, the JAL reissued
 * ticket card or the special notice banner, the flight card and the participant details.
 */
@Composable
private fun DpParticipant(
    booking: DpBooking,
    route: ItineraryAirsRoute,
    type: ReservationType,
    snackbarHostState: SnackbarHostState,
    onNavigate: (Direction) -> Unit,
    onWebView: (DefaultWebViewData) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val bannerModifier = Modifier.testTag("rsvDpSpecialNoticeLinkBannerWarning")

    // Horizontal padding is zero here because each child adds its own medium2 side padding.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 0.dp,
                vertical = TravelTheme.spacing.medium2
            )
            .then(modifier)
            .testTag("rsvDpParticipantArea"),
        horizontalAlignment = Alignment.Start
    ) {
        // The weighted spacer pushes the calendar button to the right edge of the header row.
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = TravelTheme.spacing.medium2)) {
            TravelText(
                text = stringResource(2131887856),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Normal),
            )
            Spacer(Modifier.weight(1f))
            // Captured by the button's click lambda; addToCalendar receives it together with the
            // filled description and the whole booking.
            val buttonContext = LocalContext.current
            // Calendar text with the carrier's agent name and the tour start date filled in
            val calendarDescription = stringResource(2131887815)
                .replace("agent" to (booking.agent?.name ?: ""))
                .replace("dateString" to (booking.tourStartDate.format(longDateWithDayOfWeek) ?: ""))
            TravelGhostButton(
                textString = stringResource(2131886264),
                onClick = { addToCalendar(buttonContext, calendarDescription, booking) },
                modifier = Modifier.testTag("rsvAddCalBtn"),
                leadingIcon = IconResource.ImageVector(AddCalendar)
            )
        }

        // The JAL reissued-ticket card and the special notice banner exclude each other: a
        // reissued JAL booking always gets the card, and every other booking may get the banner.
        if (booking.ticketReissued == true && booking.agent == Carrier.JAL) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = TravelTheme.spacing.medium2,
                        top = TravelTheme.spacing.medium2,
                        end = TravelTheme.spacing.medium2
                    )
                    .background(TravelTheme.colors.canvasLow, TravelTheme.radius.medium)
                    .border(1.dp, TravelTheme.colors.outline, TravelTheme.radius.medium)
                    .padding(
                        horizontal = TravelTheme.spacing.medium1,
                        vertical = TravelTheme.spacing.medium2
                    )
                    .testTag("rsvDpJalTicketReissuedCard"),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The card text joins two string resources with a line break; a third string sits
                // below the button.
                TravelText(
                    text = stringResource(2131887820) +
                            "\n" + stringResource(2131887819),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.labelMedium
                )
                Spacer(Modifier.height(TravelTheme.spacing.small3))
                // The button opens jalTicketReissuedUrl in the in-app web view through onWebView
                // rather than in the system browser.
                TravelOutlinedButton(
                    textString = stringResource(2131886308),
                    onClick = { onWebView(DefaultWebViewData(url = UrlLoad(jalTicketReissuedUrl))) },
                    modifier = Modifier.fillMaxWidth()
                        .testTag("rsvDpJalTicketReissuedCardSelectSeatButton")
                )
                Spacer(Modifier.height(TravelTheme.spacing.small3))
                TravelText(
                    text = stringResource(2131887893),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.labelMedium,
                )
            }
        } else {
            // The banner appears only when the message exists and either its notice count is above
            // zero, a null count counting as zero, or its special notice text is non-empty. When
            // the text is missing but the count is positive, two string resources are joined as
            // the fallback text.
            booking.message
                ?.takeIf { (it.notice ?: 0) > 0 || !it.specialNotice.isNullOrEmpty() }
                ?.let { message ->
                    Spacer(Modifier.height(TravelTheme.spacing.medium2))
                    val specialNotice = message.specialNotice
                        ?: (stringResource(2131887971) + stringResource(2131887970))
                    // Login page that forwards to the carrier's reservation page
                    val url = when (booking.agent) {
                        Carrier.ANA -> "https://auth.booking.example/fwd/memberDispatcher/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url={nextUrl}".replaceOne(
                            stringResource(2131888434).replace("{reservationId}", booking.bookingId)
                        )

                        Carrier.OTHER -> "https://auth.booking.example/fwd/memberDispatcher/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url={nextUrl}".replaceOne(
                            stringResource(2131888435).replace("{reservationId}", booking.bookingId)
                        )

                        // Only Carrier.ANA and Carrier.OTHER produce a URL, each from its own
                        // string resource with bookingId in place of {reservationId}; with JAL or
                        // a null agent url is null and tapping the banner does nothing.
                        Carrier.JAL, null -> null
                    }
                    // The URL is opened with an ACTION_VIEW intent started from the composition's
                    // context, so the system picks the app that handles it.
                    TravelLinkBannerWarning(
                        text = specialNotice,
                        style = BannerStyle.MediumPadded,
                        onBannerClick = {
                            url?.let { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
                        },
                        modifier = bannerModifier
                    )
                }
        }

        val depAir = route.depItineraryAirs
        val arvAir = route.arvItineraryAirs
        // The card is drawn when at least one leg exists; a missing leg gets empty place names and
        // null times, so its block shows only its title and dash.
        if (depAir != null || arvAir != null) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = TravelTheme.spacing.medium2,
                        top = TravelTheme.spacing.medium2,
                        end = TravelTheme.spacing.medium2
                    )
                    .background(TravelTheme.colors.canvas, TravelTheme.radius.small)
                    .padding(
                        horizontal = TravelTheme.spacing.medium1,
                        vertical = TravelTheme.spacing.small3
                    )
            ) {
                // Flight times arrive as HHmm text and go through parseLocalTime; a text not in
                // that form makes parsing throw while this composes.
                DpCardContent(
                    outwardTripDepartureLocalDateTime = depAir?.boardingDate,
                    outwardTripDeparturePlaceName = depAir?.depAirport ?: "",
                    outwardTripArrivalPlaceName = depAir?.arvAirport ?: "",
                    outwardTripDepartureLocalTime = depAir?.depFltTime?.let { parseLocalTime(it) },
                    outwardTripArrivalLocalTime = depAir?.arvFltTime?.let { parseLocalTime(it) },
                    returnTripDepartureLocalDateTime = arvAir?.boardingDate,
                    returnTripDeparturePlaceName = arvAir?.depAirport ?: "",
                    returnTripArrivalPlaceName = arvAir?.arvAirport ?: "",
                    returnTripDepartureLocalTime = arvAir?.depFltTime?.let { parseLocalTime(it) },
                    returnTripArrivalLocalTime = arvAir?.arvFltTime?.let { parseLocalTime(it) },
                )
            }
        }

        Spacer(Modifier.height(TravelTheme.spacing.medium2))

        DpParticipantDetail(
            dpBooking = booking,
            reservationType = type,
            snackbarHostState = snackbarHostState,
            onNavigate = onNavigate,
            onWebView = onWebView,
        )
    }
}


/**
 * Wraps TravelTag in an outline style with a canvasLow border and the given background color at
 * 80% alpha; passing the same color for text and background, as DpSummary does for its three known
 * statuses, gives a tinted fill with solid text.
 */
@Composable
private fun DpStatusTag(status: String, textColor: Color, backgroundColor: Color, modifier: Modifier = Modifier, icon: IconResource? = null) {
    TravelTag(
        text = status,
        type = TagType.Outline(
            labelColor = textColor,
            borderColor = TravelTheme.colors.canvasLow,
            backgroundColor = backgroundColor.copy(alpha = 0.8f)
        ),
        modifier = modifier,
        icon = icon,
        textColor = textColor,
    )
}

/**
 * Lists the participant details under the flight card: the reservation number with a copy icon, a
 * carrier-specific ticket or confirmation number, an ANA online check-in block, the reservation
 * date, the traveler row and a final confirmation document link. Each row after the first is
 * preceded by its own divider, so dividers only appear between rows that are drawn. Navigation
 * leaves through onNavigate and onWebView, and document links through an ACTION_VIEW intent.
 */
@Composable
private fun DpParticipantDetail(
    dpBooking: DpBooking,
    reservationType: ReservationType,
    snackbarHostState: SnackbarHostState,
    onNavigate: (Direction) -> Unit,
    onWebView: (DefaultWebViewData) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = TravelTheme.spacing.medium2).then(modifier),
    ) {
        val clipboard = LocalClipboardManager.current
        // The remembered scope lets the snackbar coroutine outlive the click, and it is cancelled
        // when this composable leaves the composition.
        val scope = rememberCoroutineScope()
        // Resolved during composition because stringResource is composable and cannot be called
        // from inside the click lambda.
        val copiedMessage = stringResource(R.string.reservationListDailyPlanClipboardCopied)
        val confirmationNumberLabel = stringResource(R.string.reservationListDailyPlanReservationNumber)
        // The copy icon appears only for a non-empty booking id; the row keeps its default no-op
        // onClick, so only the icon copies.
        DpDetailItem(
            label = confirmationNumberLabel,
            modifier = Modifier.testTag("rsvDpReservationNumberArea"),
            content = dpBooking.bookingId,
            trailingIcon = if (dpBooking.bookingId.isNotEmpty()) IconResource.ImageVector(Icons.Outlined.Copy) else null,
            // Copies the reservation number and reports it in a snackbar
            onTrailingIconClick = {
                clipboard.setText(AnnotatedString(dpBooking.bookingId))
                scope.launch { snackbarHostState.showSnackbar(copiedMessage) }
            },
        )
        // JAL bookings show the ticket reservation number from pnrReferenceNo when it is
        // non-empty; every other agent, including null, shows confirmation numbers instead.
        when (dpBooking.agent) {
            Carrier.JAL -> {
                val jalTicketReservationNumber = dpBooking.pnrReferenceNo
                if (!jalTicketReservationNumber.isNullOrEmpty()) {
                    TravelDivider(modifier = Modifier.fillMaxWidth())
                    DpDetailItem(
                        label = stringResource(R.string.reservationListDailyPlanJalTicketReservationNumber),
                        modifier = Modifier.testTag("rsvDpJalTicketReservationNumberArea"),
                        content = dpBooking.pnrReferenceNo,
                    )
                }
            }
            else -> {
                val firstConfirmationNumber = dpBooking.confirmKey
                val secondConfirmationNumber = dpBooking.confirmKeyReturn
                // Example: confirmKey A and confirmKeyReturn B give A, the label string, a slash,
                // then B with the suffix string. With only A set the row shows A alone. With A
                // missing the row is left out, even when B is set.
                val confirmationNumber = when {
                    !firstConfirmationNumber.isNullOrEmpty() && !secondConfirmationNumber.isNullOrEmpty() -> {
                        firstConfirmationNumber + stringResource(R.string.reservationListDailyPlanConfirmationNumberLabel) + " / " +
                            (secondConfirmationNumber + stringResource(R.string.reservationListDailyPlanConfirmationNumberOnly))
                    }
                    firstConfirmationNumber.isNullOrEmpty() -> {
                        null
                    }
                    else -> {
                        firstConfirmationNumber
                    }
                }
                if (!confirmationNumber.isNullOrEmpty()) {
                    TravelDivider(modifier = Modifier.fillMaxWidth())
                    DpDetailItem(
                        label = stringResource(R.string.reservationListDailyPlanConfirmationNumber),
                        modifier = Modifier.testTag("rsvDpConfirmationNumberArea"),
                        content = confirmationNumber,
                    )
                }
            }
        }

        // The check-in block needs an ANA tour starting on or after the cutoff date and an
        // ACTIVITY reservation type; its button hands DefaultWebViewData.Dummy to onWebView.
        if (isAnaAfterCutoff(dpBooking.tourStartDate.toLocalDate(), dpBooking.agent) && reservationType == ReservationType.ACTIVITY) {
            TravelDivider(modifier = Modifier.fillMaxWidth())
            TravelFilledButton(
                modifier = Modifier.fillMaxWidth().padding(top = TravelTheme.spacing.medium2).testTag("rsvDpCheckInOnlineButton"),
                onClick = { onWebView(DefaultWebViewData.Dummy) },
                textString = stringResource(R.string.reservationListDailyPlanCheckOnline),
                size = ButtonSize.Large,
            )
            TravelText(
                text = stringResource(R.string.reservationListDailyPlanOnlineCheckInsNote),
                modifier = Modifier.fillMaxWidth().padding(top = TravelTheme.spacing.medium1, bottom = TravelTheme.spacing.medium2),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.labelMedium,
            )
        }

        TravelDivider(modifier = Modifier.fillMaxWidth())
        // The reservation date row is always shown, in long form with the day of the week.
        DpDetailItem(
            label = stringResource(R.string.reservationListDailyPlanReservationDate),
            modifier = Modifier.testTag("rsvDpReservationDateArea"),
            content = dpBooking.bookingDate.format(longDateWithDayOfWeek) ?: "",
        )

        // For ANA tours on or after the cutoff the traveler row carries the add-traveler text as
        // content; otherwise it shows only the information label. Both variants open the
        // participants screen with the whole booking.
        if (isAnaAfterCutoff(dpBooking.tourStartDate.toLocalDate(), dpBooking.agent)) {
            TravelDivider(modifier = Modifier.fillMaxWidth())
            DpDetailItem(
                label = stringResource(R.string.reservationListDailyPlanTraveler),
                modifier = Modifier.testTag("rsvDpTravelerArea"),
                content = stringResource(R.string.reservationListDailyPlanAddTraveler),
                trailingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
                onClick = { onNavigate(ParticipantsInformationScreenDestination(dpBooking)) },
            )
        } else {
            TravelDivider(modifier = Modifier.fillMaxWidth())
            DpDetailItem(
                label = stringResource(R.string.reservationListDailyPlanTravelerInformation),
                modifier = Modifier.testTag("rsvDpTravelerInformationArea"),
                trailingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
                onClick = { onNavigate(ParticipantsInformationScreenDestination(dpBooking)) },
            )
        }

        // 最終確認書類
        if (!dpBooking.finalConfirmationDocument.isNullOrEmpty()) {
            TravelDivider(modifier = Modifier.fillMaxWidth())
            // Only ANA and JAL bookings get a URL, each built from its own string resource with
            // bookingId in place of {reservationId} and passed into the login template; for any
            // other agent the row is still shown but tapping it does nothing.
            val url = when (dpBooking.agent) {
                Carrier.ANA -> { // URLを加工
                    "https://auth.portal.example/fwd/memberDispatcher/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url={nextUrl}".replaceOne(
                        stringResource(R.string.reservationListDailyPlanAnaFinalConfirmationDocumentUrl)
                            .replace("{reservationId}", dpBooking.bookingId),
                    )
                }
                Carrier.JAL -> { // URLを加工
                    "https://auth.portal.example/fwd/memberDispatcher/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url={nextUrl}".replaceOne(
                        stringResource(R.string.reservationListDailyPlanJalFinalConfirmationDocumentUrl)
                            .replace("{reservationId}", dpBooking.bookingId),
                    )
                }
                else -> { // 何もしない
                    null
                }
            }
            DpDetailItem(
                label = stringResource(R.string.reservationListDailyPlanFinalConfirmationDocument),
                modifier = Modifier.testTag("rsvDpFinalConfirmationDocumentArea"),
                trailingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
                onClick = { if (url != null) context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) },
            )
        }
    }
}


/**
 * Draws the top summary: a row of status tags, the route title and a divider. The agent status tag
 * shows only for ARRANGED or REQUESTED. The booking status tag is skipped for a null or empty
 * status; otherwise the raw status text is matched against three localized strings to pick color
 * and icon, and any other text is shown as a grey tag without an icon.
 */
@Composable
private fun DpSummary(
    booking: DpBooking,
    itineraryAirsRoute: ItineraryAirsRoute,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = TravelTheme.spacing.medium2)
            .then(modifier)
            .testTag("rsvDpSummaryArea"),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = TravelTheme.spacing.medium3),
            horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2),
        ) {
            val agentStatusText = when (booking.agentStatus) {
                DpAgentStatus.ARRANGED -> stringResource(2131887727)
                DpAgentStatus.REQUESTED -> stringResource(2131887728)
                DpAgentStatus.NONE -> null
                null -> null
            }
            if (agentStatusText != null) {
                DpStatusTag(
                    agentStatusText,
                    TravelTheme.colors.onCanvasSecondary,
                    TravelTheme.colors.outlineVariant,
                    Modifier.testTag("rsvDpAgentStatusTag"),
                    IconResource.ImageVector(Icons.Outlined.Package),
                )
            }

            val bookingStatus = booking.bookingStatus
            if (bookingStatus != "" && bookingStatus != null) {
                // The status text is compared against the localized labels to pick the tag style
                when (bookingStatus) {
                    stringResource(2131887705) -> DpStatusTag(
                        stringResource(2131887705),
                        TravelTheme.colors.primary,
                        TravelTheme.colors.primary,
                        Modifier.testTag("rsvDpBookingStatusReservedTag"),
                        IconResource.ImageVector(Reserved),
                    )

                    stringResource(2131887704) -> DpStatusTag(
                        stringResource(2131887704),
                        TravelTheme.colors.primary,
                        TravelTheme.colors.primary,
                        Modifier.testTag("rsvDpBookingStatusModifiedTag"),
                        IconResource.ImageVector(Change),
                    )

                    stringResource(2131887703) -> DpStatusTag(
                        stringResource(2131887703),
                        TravelTheme.colors.accentPrimary,
                        TravelTheme.colors.accentPrimary,
                        Modifier.testTag("rsvDpBookingStatusCanceledTag"),
                        IconResource.ImageVector(Cancel),
                    )

                    else -> DpStatusTag(
                        bookingStatus,
                        TravelTheme.colors.onCanvasSecondary,
                        TravelTheme.colors.outlineVariant,
                        Modifier.testTag("rsvDpBookingStatusOtherTag"),
                    )
                }
            }
        }

        val routeTitle = itineraryAirsRoute.title
        // A null or empty title leaves the title out but keeps the divider below it.
        if (routeTitle != null && routeTitle.length != 0) {
            TravelText(
                routeTitle,
                Modifier
                    .fillMaxWidth()
                    .padding(top = TravelTheme.spacing.small3)
                    .testTag("rsvDpItineraryAirsRouteTitleLabel"),
                TravelTheme.colors.onCanvasPrimary,
                TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
            )
        }

        TravelDivider(
            Modifier
                .fillMaxWidth()
                .padding(top = TravelTheme.spacing.medium2),
        )
    }
}

/**
 * Entry point of the screen. The view model is created through its Hilt factory with the
 * reservation type and id, and its uiState is mirrored into local state: a Success stores the
 * booking and ends loading, a Failure ends loading and shows its message in the snackbar, and
 * other states change nothing. The share icon appears only once a booking is stored, and the
 * content receives the booking, the loading flag, the snackbar state, both navigators and the
 * scaffold padding.
 */
@Composable
fun ReservationDpDetailScreen(
    navigator: DestinationsNavigator,
    reservationId: String,
    reservationType: ReservationType,
    externalNavigator: SearchNavigation,
    modifier: Modifier = Modifier,
    viewModel: DpDeReservationDetailViewModel =
        hiltViewModel<DpDeReservationDetailViewModel, DpDeReservationDetailViewModel.Factory>(
            creationCallback = { factory -> factory.create(reservationType, reservationId) },
        ),
) {
    // Starts as false until the flow emits; the value is only read on resume, so a true value
    // takes effect the next time the screen resumes, not at once.
    val shouldNavigateUp by viewModel.shouldNavigateUp.collectAsStateWithLifecycle(initialValue = false)
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Keeps the last successful booking; a later failure does not clear it, so content already
    // shown stays on screen under the error snackbar.
    var reservationDetail by remember { mutableStateOf<DpBooking?>(null) }
    var isLoading by remember { mutableStateOf(true) }
    val snackbarHostState = remember { SnackbarHostState() }
    var isSnackbarVisible by remember { mutableStateOf(true) }
    val context = LocalContext.current
    // Same string resource as the calendar text in DpParticipant; its agent and dateString
    // placeholders are filled when share is tapped.
    val shareText = stringResource(2131887815)

    // Runs on every resume, so coming back to this screen after the view model asked to leave pops
    // it right away.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        if (shouldNavigateUp) {
            navigator.navigateUp()
        }
    }

    // Keyed on Unit, so ScreenTraceStarter is invoked once per entry into composition, with this
    // effect's coroutine scope.
    LaunchedEffect(Unit) { ScreenTraceStarter()(this) }

    // Restarts whenever uiState changes. showSnackbar suspends until the snackbar is gone, and a
    // new state cancels the running effect, which also dismisses the snackbar it was showing.
    LaunchedEffect(uiState) {
        when (val state = uiState) {
            is ResultState.Success -> {
                reservationDetail = state.data
                isLoading = false
            }

            is ResultState.Failure -> {
                isLoading = false
                isSnackbarVisible = true
                snackbarHostState.showSnackbar(state.message(context))
            }

            else -> Unit
        }
    }

    // On share, an ACTION_SEND text intent is filled with the agent's enum name and the long tour
    // start date and wrapped in a chooser so the user picks the app; a null booking leaves both
    // placeholders empty.
    TravelScaffold(
        modifier,
        { null },
        topBar = {
            ReservationDpDetailTopBar(
                navigateUp = { navigator.navigateUp() },
                showShare = reservationDetail != null,
                goToShare = {
                    val sendIntent = Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, shareText.replace("agent" to (reservationDetail?.agent?.name ?: ""),
                            "dateString" to (reservationDetail?.tourStartDate?.format(longDateWithDayOfWeek) ?: "")))
                    context.startActivity(Intent.createChooser(sendIntent, null))
                },
            )
        },
        snackbarHost = {
            if (isSnackbarVisible) {
                SnackbarHost(snackbarHostState)
            }
        },
        containerColor = TravelTheme.colors.canvasLow,
    ) { paddingValues ->
        ReservationDpDetailContent(
            reservationType = reservationType,
            reservationDetail = reservationDetail,
            isLoading = isLoading,
            snackbarHostState = snackbarHostState,
            navigator = navigator,
            externalNavigator = externalNavigator,
            contentPadding = paddingValues,
        )
    }
}

/**
 * Header with a back icon that calls navigateUp and a share icon that is composed only when
 * showShare is true; the share icon has no content description.
 */
@Composable
fun ReservationDpDetailTopBar(
    navigateUp: () -> Unit,
    showShare: Boolean,
    goToShare: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TravelHeader(
        title = HeaderTitle.Text(
            stringResource(2131888010),
            textColor = TravelTheme.colors.onCanvasPrimary,
            textStyle = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
        ),
        modifier = modifier.testTag("reservationDetailHeader"),
        navigationIcon = HeaderNavigationIcon.Back(),
        onNavigationIconClick = navigateUp,
        content = {
            if (showShare) {
                IconButton(onClick = goToShare) {
                    Icon(imageVector = Icons.Outlined.Share, contentDescription = null)
                }
            }
        },
    )
}


/**
 * Preview that decodes a JSON fixture read by readJson with lenient settings that ignore unknown
 * keys, takes the first booking, runs linkBookingInfo on it and renders the meal line, daily plan,
 * meals row and participant area in a list. Each !! throws if the fixture lacks the body, the
 * booking list, the first booking or the first itinerary, which stops the preview from rendering.
 */
@Composable
@Preview
internal fun TestDpItinerariesANA() {
    val json =
        Json {
            isLenient = true
            ignoreUnknownKeys = true
            allowStructuredMapKeys = true
            prettyPrint = false
            useArrayPolymorphism = true
        }
    val response = json.decodeFromString<ReservationDpDetailInfo>(readJson("reservationDpDetail.json")).body!!.booking!!.first()!!
    response.linkBookingInfo()
    TravelTheme {
        Scaffold { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .background(TravelTheme.colors.background)
                    .fillMaxWidth()
                    .padding(top = paddingValues.calculateTopPadding()),
            ) {
                item {
                    DpMealTypeItem(
                        label = response.itineraries!!.first()!!.breakfastPlace,
                        breakfast = response.itineraries!!.first()!!.adultBreakfast,
                        lunch = response.itineraries!!.first()!!.childBreakfast,
                        dinner = response.itineraries!!.first()!!.infantBreakfast,
                        mealType = MealType.BREAKFAST,
                    )
                }
                item {
                    DpItineraries(
                        booking = response,
                        onNavigate = {},
                    )
                }

                item {
                    DpMealsItem(
                        itineraries = response.itineraries!!.first()!!,
                    )
                }

                item {
                    DpParticipant(
                        booking = response,
                        route = response.buildSummaryInfo(),
                        type = ReservationType.ACTIVITY,
                        snackbarHostState = SnackbarHostState(),
                        onNavigate = {},
                        onWebView = {},
                    )
                }
            }
        }
    }
}

/**
 * Preview of the flight blocks only: each non-null itinerary of the JAL fixture goes to
 * DpItineraryAirsItem with the booking's agent, all inside a single list item.
 */
@Composable
@Preview
internal fun TestDpItinerariesJAL() {
    val json =
        Json {
            isLenient = true
            ignoreUnknownKeys = true
            allowStructuredMapKeys = true
            prettyPrint = false
            useArrayPolymorphism = true
        }
    val response = json.decodeFromString<ReservationDpDetailInfo>(readJson("reservationDpDetailJal.json")).body!!.booking!!.first()!!
    response.linkBookingInfo()
    TravelTheme {
        Scaffold { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .background(TravelTheme.colors.background)
                    .fillMaxWidth()
                    .padding(top = paddingValues.calculateTopPadding()),
            ) {
                item {
                    response.itineraries!!.filterNotNull().fastForEach {
                        DpItineraryAirsItem(
                            itineraries = it,
                            carrier = response.agent,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Preview of the participant details for the first fixture as an ACTIVITY reservation, so the
 * online check-in block shows when that booking is ANA and its tour starts on or after the cutoff.
 */
@Composable
@Preview(showBackground = true)
internal fun TestDpParticipantDetailAna() {
    val json =
        Json {
            isLenient = true
            ignoreUnknownKeys = true
            allowStructuredMapKeys = true
            prettyPrint = false
            useArrayPolymorphism = true
        }
    val response = json.decodeFromString<ReservationDpDetailInfo>(readJson("reservationDpDetail.json")).body!!.booking!!.first()!!
    response.linkBookingInfo()
    TravelTheme {
        Surface {
            DpParticipantDetail(
                dpBooking = response,
                reservationType = ReservationType.ACTIVITY,
                snackbarHostState = SnackbarHostState(),
                onNavigate = {},
                onWebView = {},
            )
        }
    }
}

/**
 * Same as the previous participant preview, but reading the JAL fixture file.
 */
@Composable
@Preview(showBackground = true)
internal fun TestDpParticipantDetailJal() {
    val json =
        Json {
            isLenient = true
            ignoreUnknownKeys = true
            allowStructuredMapKeys = true
            prettyPrint = false
            useArrayPolymorphism = true
        }
    val response = json.decodeFromString<ReservationDpDetailInfo>(readJson("reservationDpDetailJal.json")).body!!.booking!!.first()!!
    response.linkBookingInfo()
    TravelTheme {
        Surface {
            DpParticipantDetail(
                dpBooking = response,
                reservationType = ReservationType.ACTIVITY,
                snackbarHostState = SnackbarHostState(),
                onNavigate = {},
                onWebView = {},
            )
        }
    }
}

/**
 * Preview of DpSummary with the route built by buildSummaryInfo from the first fixture; the
 * scaffold's padding is not applied to it.
 */
@Composable
@Preview(showBackground = true)
internal fun TestDpSummaryParticipantAna() {
    val json =
        Json {
            isLenient = true
            ignoreUnknownKeys = true
            allowStructuredMapKeys = true
            prettyPrint = false
            useArrayPolymorphism = true
        }
    val response = json.decodeFromString<ReservationDpDetailInfo>(readJson("reservationDpDetail.json")).body!!.booking!!.first()!!
    response.linkBookingInfo()
    val card = response.buildSummaryInfo()
    TravelTheme {
        Scaffold { paddingValues ->
            DpSummary(
                booking = response,
                itineraryAirsRoute = card,
            )
        }
    }
}

/**
 * Same summary preview, built from the JAL fixture file.
 */
@Composable
@Preview(showBackground = true)
internal fun TestDpSummaryParticipantJal() {
    val json =
        Json {
            isLenient = true
            ignoreUnknownKeys = true
            allowStructuredMapKeys = true
            prettyPrint = false
            useArrayPolymorphism = true
        }
    val response = json.decodeFromString<ReservationDpDetailInfo>(readJson("reservationDpDetailJal.json")).body!!.booking!!.first()!!
    response.linkBookingInfo()
    val card = response.buildSummaryInfo()
    TravelTheme {
        Scaffold { paddingValues ->
            DpSummary(
                booking = response,
                itineraryAirsRoute = card,
            )
        }
    }
}

/**
 * Parsed as an ISO local date on every isAnaAfterCutoff call.
 */
private const val ANA_CUTOFF_DATE = "2023-04-01"

// Parses time text in "HHmm" form.
private fun parseLocalTime(text: String): LocalTime {
    // Example: 0930 splits into 09 and 30 and parses as 09:30. Text shorter than two characters
    // throws StringIndexOutOfBoundsException, and text that does not form a valid ISO time, such
    // as 930 becoming 93:0, throws DateTimeParseException.
    val hour = text.substring(0, 2)
    val minute = text.substring(2)
    return LocalTime.parse("$hour:$minute")
}

// True for ANA when the date is on or after the cutoff date.
internal fun isAnaAfterCutoff(
    date: LocalDate?,
    carrier: Carrier?,
): Boolean {
    // A null date gives false, and the cutoff day itself counts as after. Callers pass
    // tourStartDate.toLocalDate(), so the time of day plays no part.
    val cutoff = LocalDate.parse(ANA_CUTOFF_DATE)
    return date?.isBefore(cutoff)?.not() == true && carrier == Carrier.ANA
}
