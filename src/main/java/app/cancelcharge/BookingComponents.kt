/*
 * Renders the cancellation selection step for a hotel reservation with Jetpack Compose. The public
 * CancelSelectScreen gets a ReservationDetailViewModel3 from Hilt, keyed by the reservation ID,
 * and collects its UI state. Once that state holds a booking, it passes the booking to a private
 * stateless overload. The overload stacks a summary card, a single-room section and, when the
 * booking lists rooms, a multi-room section, with thick dividers between them. Each section ends
 * in a button that calls one navigation callback, true to cancel one room and false to cancel all,
 * and a result from the confirmation screen goes straight back to this screen's caller.
 */
package app.cancelcharge

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.reservation.CancelConfirmScreenDestination
import app.rpc.args.ReservationCancelResultArgs
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import app.reservation.data.AllRoom
import app.reservation.data.Booking3
import app.reservation.ui.HotelCardContent
import app.reservation.ui.MediaCard
import app.reservation.ui.toLocalDateTime
import app.reservation2.ReservationDetailViewModel3
import app.ui2.HorizontalSpacer
import app.ui2.SizeValue
import app.ui2.VerticalSpacer

import coil.compose.AsyncImage

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeek
import jp.co.valvilio.travel.andro.common.datetime.nonZeroPaddedLocalTimeWithoutSeconds
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronDown
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronLeft
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronUp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.fonts

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * View of Cancel Select
 *
 * @param navigator Navigator
 * @param reservationId Reservation ID to be cancelled
 * @param resultNavigator ResultNavigator
 * @param resultArgs Result arguments
 * @param viewModel ReservationDetailViewModel3
 */
@Composable
fun CancelSelectScreen(
    navigator: DestinationsNavigator,
    reservationId: String,
    resultNavigator: ResultBackNavigator<ReservationCancelResultArgs>,
    resultArgs: ResultRecipient<CancelConfirmScreenDestination, ReservationCancelResultArgs>,
    viewModel: ReservationDetailViewModel3 =
        hiltViewModel<ReservationDetailViewModel3, ReservationDetailViewModel3.Factory>(
            creationCallback = { factory -> factory.create(reservationId) }
        )
) {

    // Forwards a value returned by the confirmation screen unchanged to whoever opened this
    // screen, so this screen closes with that result as well. A cancelled navigation result is not
    // a NavResult.Value, so it is ignored and the user stays here.
    resultArgs.onNavResult { result ->
        if (result is NavResult.Value) resultNavigator.navigateBack(result.value)
    }

    // Lifecycle-aware collection stops reading the view model's state flow while the screen is
    // below the STARTED state. Each new state value recomposes the content below.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Remembered so the same host state survives recomposition. It is handed to the scaffold's
    // snackbar slot.
    val scaffoldState = remember {
        SnackbarHostState()
    }
    // The scaffold reports a page-visit event built from fixed strings and draws the custom top
    // bar, whose back icon calls navigateUp. It paints the content area with the canvasLow colour.
    TravelScaffold(
        modifier = Modifier.fillMaxSize(),
        pageVisitEvent = { PageVisitEvent("Account", "Dom_htl", "CancelSelect", "") },
        topBar = {
            CancelStep1TopAppBar(
                enabled = true,
                navigateUp = { navigator.navigateUp() }
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = scaffoldState)
        },
        containerColor = TravelTheme.colors.canvasLow,
    ) {
        // While the view model has no booking yet, the content area stays blank. Once booking is
        // non-null, the stateless overload is shown. Its Boolean callback becomes the isSingleRoom
        // argument of the confirmation destination, together with the same reservationId used to
        // create the view model.
        uiState.booking?.let { booking ->
            CancelSelectScreen(
                booking = booking,
                toConfirmScreen = { isSingleRoom ->
                    navigator.navigate(CancelConfirmScreenDestination(reservationId, isSingleRoom))
                }
            )
        }
    }
}

/**
 * @param booking Booking information
 * @param modifier Concrete component appearance
 * @param toConfirmScreen Action to navigate to confirmation screen
 */
@Composable
private fun CancelSelectScreen(
    booking: Booking3,
    modifier: Modifier = Modifier,
    toConfirmScreen: (Boolean) -> Unit
) {

    // Container
    Column(
        modifier = Modifier.fillMaxSize().then(modifier),
    ) {

        // No appbar

        // Reservation summary
        VerticalSpacer(
            size = SizeValue(TravelTheme.iconSize.large2)
        )
        // The spacer above takes its height from the large2 icon size, not from a spacing token.
        // BookingSummary adds its own medium3 spacer below the card, so the card sits between
        // those two gaps before the first divider.
        BookingSummary(
            booking = booking
        )

        // Divider
        HorizontalDivider(
            thickness = TravelTheme.spacing.small3,
            color = TravelTheme.colors.canvasHigh
        )

        // Booking info (Single room)
        RoomInfoArea(
            booking = booking,
            toConfirmScreen = toConfirmScreen,
        )

        // Divider
        HorizontalDivider(
            thickness = TravelTheme.spacing.small3,
            color = TravelTheme.colors.canvasHigh
        )

        // Booking info (Multi room)
        val roomBookingInfoList = booking.allRooms?.filterNotNull()?.toImmutableList()

        // allRooms may be null or may contain null entries, and nulls are dropped first. An empty
        // list still renders the room-list area with a count of 0, while a null allRooms hides it
        // entirely. The divider above is drawn in both cases, so it ends the screen when the list
        // is absent.
        if (roomBookingInfoList != null) {
            // The ImmutableList type lets the Compose compiler treat this parameter as stable.
            // RoomListArea can then skip recomposition when an equal list is passed again.
            RoomListArea(
                roomBookingInfoList = roomBookingInfoList,
                toConfirmScreen = toConfirmScreen,
            )
        }
    }
}

/**
 * Booking summary
 *
 * @param booking Booking information
 * @param modifier Concrete component appearance
 */
@Composable
private fun BookingSummary(
    booking: Booking3,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier applies only to the card column, not to the spacer emitted after it.
    Column(modifier) {
        // Check-out date and time are merged into one LocalDateTime through the Pair extension.
        // Check-in date and time are passed separately, exactly as the booking holds them.
        // RoomCardArea later formats both the date and the time of check-out from this single
        // value.
        val checkOutSimple = Pair(booking.checkOut, booking.checkOutTime).toLocalDateTime()
        // The last argument is positional and fills checkOutDateTime.
        RoomCardArea(
            mediaCardImageUrl = booking.hotelImageUrl,
            hotelName = booking.hotelName,
            checkInDate = booking.checkIn,
            checkInTime = booking.checkInTime,
            checkOutSimple
        )
    }
    // This spacer is emitted outside the inner Column, so it lands directly in the caller's Column
    // between the card and the following divider. If BookingSummary were called inside a Row, the
    // spacer would be laid out horizontally instead.
    VerticalSpacer(
        size = SizeValue(TravelTheme.spacing.medium3)
    )
}

/**
 * Top appbar for cancel select screen
 *
 * @param enabled Whether the up action icon is clickable
 * @param modifier Concrete component appearance
 * @param navigateUp Invoked when we up action icon is clicked.
 */
@Composable
fun CancelStep1TopAppBar(
    enabled: Boolean,
    modifier: Modifier = Modifier,
    navigateUp: () -> Unit,
) {
    // 1.Left
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp)
            .testTag(tag = "cancelSelectTopBar"),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The back chevron uses its own interaction source and a null indication, so a tap shows
        // no ripple. Passing enabled as false makes the icon ignore taps while it stays visible.
        TravelIcon(
            icon = IconResource.ImageVector(Icons.Outlined.ChevronLeft),
            modifier = Modifier
                .padding(horizontal = TravelTheme.spacing.medium1)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = enabled,
                    onClick = navigateUp
                )
                .testTag("cancelSelectTopBarIcon"),
            size = TravelTheme.iconSize.medium1,
            tint = TravelTheme.colors.onCanvasPrimary,
        )
        // The title fills all width left after the icon and is start-aligned. Because of that, the
        // row's Center arrangement has no visible effect. The test tags on the row, icon and label
        // let UI tests find each part.
        TravelText(
            text = stringResource(R.string.screenTitleCancellationInput),
            modifier = Modifier
                .fillMaxWidth()
                .testTag(tag = "cancelSelectTopBarLabel"),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.headlineSmall.copy(
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            ),
        )
    }
}

/**
 * Room info card area
 *
 * @param mediaCardImageUrl MediaCard image URL
 * @param hotelName Hotel name
 * @param checkInDate Check-in date
 * @param checkInTime Check-in time
 * @param checkOutDateTime Check-out datetime
 * @param modifier Concrete component appearance
 */
@Composable
fun RoomCardArea(
    mediaCardImageUrl: String?,
    hotelName: String,
    checkInDate: LocalDate?,
    checkInTime: String?,
    checkOutDateTime: LocalDateTime?,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. The first padding insets the bordered box from the screen
    // edges, the border is drawn in the large radius shape, and the second padding spaces the
    // content inside that border. Swapping the two paddings would draw the border flush with the
    // outer edges.
    Column(
        modifier = modifier
            .padding(horizontal = TravelTheme.spacing.medium2)
            .border(
                border = BorderStroke(1.dp, TravelTheme.colors.outline),
                shape = TravelTheme.radius.large
            )
            .padding(TravelTheme.spacing.medium1),
    ) {
        // The thumbnail and the hotel name share one row. When the URL is null or empty, neither
        // the image nor its trailing spacer is emitted, so the name starts at the row's start
        // edge.
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Media card
            if (!mediaCardImageUrl.isNullOrEmpty()) {
                // At 72 dp wide with a width-to-height ratio of 1.3333334, the card is 54 dp tall
                // (72 / 1.3333334). AsyncImage crops the loaded picture to fill that box, and it
                // has no content description.
                MediaCard(
                    modifier = Modifier
                        .width(72.dp)
                        .aspectRatio(1.3333334f)
                        .testTag(tag = "cancelSelectRoomMediaCard"),
                    content = {
                        AsyncImage(
                            model = mediaCardImageUrl,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    }
                )

                HorizontalSpacer(
                    size = SizeValue(TravelTheme.spacing.medium1)
                )
            }

            // Hotel name
            TravelText(
                text = hotelName,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(tag = "cancelSelectRoomHotelNameLabel"),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
            )
        }

        // Separates the name row from the check-in/check-out block by one medium1 step.
        VerticalSpacer(
            size = SizeValue(TravelTheme.spacing.medium1)
        )

        // Check-in/out date time
        val checkInParsedDate = checkInDate?.format(longDateWithDayOfWeek)
        // Both dates use the same long date-with-weekday formatter. The check-out time is
        // formatted from the LocalDateTime here, while the check-in time stays the raw string it
        // arrived as. A null input leaves the matching string null through the safe call, and that
        // null is handed on as is.
        val checkOutParsedDate = checkOutDateTime?.format(longDateWithDayOfWeek)
        val checkOutParsedTime = checkOutDateTime?.format(
            nonZeroPaddedLocalTimeWithoutSeconds
        )
        // The arguments are positional: check-in date, check-out date, check-in time, check-out
        // time. Their order must match HotelCardContent's parameters, or values appear in the
        // wrong places.
        HotelCardContent(
            checkInParsedDate,
            checkOutParsedDate,
            checkInTime,
            checkOutParsedTime
        )

        // A smaller small3 gap keeps the explanatory note close to the date block it follows.
        VerticalSpacer(
            size = SizeValue(TravelTheme.spacing.small3)
        )

        // Divider description
        TravelText(
            text = stringResource(R.string.cancellationInputDescription1),
            color = TravelTheme.colors.onCanvasSecondary,
            style = TravelTheme.typography.labelMedium.copy(fontFamily = fonts),
        )

    }

}

/**
 * Room info area
 *
 * @param booking Booking information
 * @param toConfirmScreen Action to navigate to confirmation screen
 * @param modifier Concrete component appearance
 */
@Composable
fun RoomInfoArea(
    booking: Booking3,
    toConfirmScreen: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Handles the single-room case. It shows the booking's own lodger name and booking ID, and its
    // button asks for confirmation with isSingleRoom set to true. The outer padding matches the
    // room-list area, so both sections line up horizontally.
    Column(
        modifier = modifier
            .padding(horizontal = TravelTheme.spacing.medium2)
            .testTag(tag = "cancelSelectRoomInfoArea")
    ) {
        VerticalSpacer(
            size = SizeValue(TravelTheme.spacing.medium3)
        )

        // Divider title
        TravelText(
            text = stringResource(R.string.cancellationBookingInfo),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
        )

        VerticalSpacer(
            size = SizeValue(TravelTheme.spacing.medium2)
        )

        // Booking info card
        val lodgerName = booking.lodgerName ?: ""
        // A null lodgerName is shown as empty text rather than hiding the guest row. bookingId is
        // passed directly, because BookingCardInfo requires a non-null String.
        BookingCardInfo(
            guestName = lodgerName,
            bookingId = booking.bookingId
        )

        // The button below passes true. CancelSelectScreen turns that into
        // CancelConfirmScreenDestination(reservationId, true), which opens confirmation for this
        // one room.
        VerticalSpacer(
            size = SizeValue(TravelTheme.spacing.medium2)
        )

        // CTA (Cancel this room)
        TravelFilledButton(
            textString = stringResource(R.string.cancelRoomBtnLabel),
            onClick = {
                toConfirmScreen(true)
            },
            modifier = Modifier
                .fillMaxWidth()
                .testTag(tag = "cancelSelectCancelThisRoomBtn"),
            size = ButtonSize.Large
        )

        VerticalSpacer(
            size = SizeValue(TravelTheme.spacing.medium3)
        )
    }
}




/**
 * Booking card info
 *
 * @param guestName Guest name
 * @param bookingId Booking ID
 * @param modifier Concrete component appearance
 */
@Composable
fun BookingCardInfo(
    guestName: String,
    bookingId: String,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here too. The caller's modifier comes first, so a test tag passed in
    // covers the whole card. Clip comes before background so the canvas fill stays inside the
    // small rounded shape. Padding comes last so it insets the text rows within the filled area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(TravelTheme.radius.small)
            .background(TravelTheme.colors.canvas)
            .padding(
                horizontal = TravelTheme.spacing.medium2,
                vertical = TravelTheme.spacing.small3
            ),
    ) {
        // Guest info
        Row() {
            // Each label has the fixed extraLarge3 width, followed by the same large3 gap. This
            // makes the guest value and the reservation-number value start at the same horizontal
            // position.
            TravelText(
                text = stringResource(R.string.cancellationGuestLabel),
                modifier = Modifier.width(TravelTheme.spacing.extraLarge3),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall
            )
            HorizontalSpacer(
                size = SizeValue(TravelTheme.spacing.large3)
            )
            // The guest value takes whatever width is left after the label and the gap. An empty
            // string still keeps the row and its label.
            TravelText(
                text = guestName,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(tag = "cancelSelectGuestNameLabel"),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
            )
        }

        // A small2 gap separates the guest row from the reservation-number row.
        VerticalSpacer(
            size = SizeValue(TravelTheme.spacing.small2)
        )

        // Booking info
        Row() {
            TravelText(
                text = stringResource(R.string.cancellationReservationNumLabel),
                modifier = Modifier.width(TravelTheme.spacing.extraLarge3),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall
            )
            HorizontalSpacer(
                size = SizeValue(TravelTheme.spacing.large3)
            )
            // Uses the same layout as the guest row, so the two values stay aligned. The booking
            // ID is shown verbatim.
            TravelText(
                text = bookingId,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(tag = "cancelSelectBookingIdLabel"),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Room list area
 *
 * @param roomBookingInfoList Room booking information list
 * @param toConfirmScreen Action to navigate to confirmation screen
 * @param modifier Concrete component appearance
 */
@Composable
fun RoomListArea(
    roomBookingInfoList: ImmutableList<AllRoom>,
    toConfirmScreen: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Handles the whole-booking case. It counts the rooms, lists each one with a collapsible limit
    // of three, and its button asks for confirmation with isSingleRoom set to false.
    Column(
        modifier = modifier
            .padding(horizontal = TravelTheme.spacing.medium2)
            .testTag(tag = "cancelSelectRoomListArea")
    ) {
        VerticalSpacer(
            size = SizeValue(TravelTheme.spacing.medium3)
        )

        // Divider title
        TravelText(
            text = stringResource(R.string.cancellationRoomList),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
        )

        VerticalSpacer(
            size = SizeValue(TravelTheme.spacing.medium2)
        )

        // Number of rooms booked
        val numOfRooms = roomBookingInfoList.size
        // The replace extension receives the NumOfRooms key paired with the room count for the
        // localized template. The eight-room preview supplies 8, and an empty list supplies 0.
        TravelText(
            text = stringResource(R.string.numBookedRooms)
                .replace("NumOfRooms" to numOfRooms),
            modifier = Modifier
                .testTag(tag = "cancelSelectRoomListRoomsNumLabel"),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.labelMedium,
        )

        // A small2 gap separates the count label from the first room card.
        VerticalSpacer(
            size = SizeValue(TravelTheme.spacing.small2)
        )

        // Booking info list: only the first 3 rooms are shown until "See all" is clicked
        val hasLimitReached = roomBookingInfoList.size > 3
        // size and hasLimitReached are recomputed from the current list on every composition.
        // displayedCount is remembered state that switches only between 3 and size, so the list
        // stays expanded or collapsed across recompositions.
        val size = roomBookingInfoList.size
        // Starts at 3, so a long list first appears collapsed.
        var displayedCount by remember {
            mutableIntStateOf(3)
        }
        // The list is cut only when it has more than three rooms. With 8 rooms and displayedCount
        // at 3, the view is subList(0, 3), which is items 0 to 2. After See all, displayedCount is
        // 8, and subList(0, 8) covers the whole list. With three or fewer rooms, the full list is
        // used and displayedCount is never read.
        val limitedRoomBookingInfoList = if (hasLimitReached) {
            roomBookingInfoList.subList(0, displayedCount)
        } else {
            roomBookingInfoList
        }

        // Each room shown gets its own BookingCardInfo card. A small3 spacer is placed before
        // every card whose item does not equal the first item, so the cards are separated without
        // a gap above the first one.
        limitedRoomBookingInfoList
            .forEach { roomBookingInfo ->

                if (roomBookingInfo != limitedRoomBookingInfoList.first()) {
                    VerticalSpacer(
                        size = SizeValue(TravelTheme.spacing.small3)
                    )
                }
                // A null lodger name or booking ID shows as empty text. The test tag appends the
                // booking ID, so UI tests can find each card by its ID.
                BookingCardInfo(
                    guestName = roomBookingInfo.lodgerName.orEmpty(),
                    bookingId = roomBookingInfo.bookingId.orEmpty(),
                    modifier = Modifier
                        .testTag(tag = "cancelSelectRoomListItemArea${roomBookingInfo.bookingId.orEmpty()}")
                )
            }

        // The toggle button appears only when there are more than three rooms. Lists of one to
        // three rooms never show See all or Close.
        if (hasLimitReached) {
            VerticalSpacer(
                size = SizeValue(TravelTheme.spacing.small3)
            )

            // A displayedCount of 3 means collapsed, and See all sets it to size to show every
            // room. Any other value means expanded, and Close resets it to 3 to show only the
            // first three again. The chevron icon points down or up to match.
            if (displayedCount == 3) {
                // See all
                TravelGhostButton(
                    textString = stringResource(R.string.cancellationSeeAll),
                    onClick = { displayedCount = size },
                    modifier = Modifier
                        .testTag(tag = "cancelSelectRoomListSeeAllBtn"),
                    size = ButtonSize.Small,
                    trailingIcon = IconResource.ImageVector(Icons.Outlined.ChevronDown),
                )
            } else {
                // Close
                TravelGhostButton(
                    textString = stringResource(R.string.cancellationClose),
                    onClick = { displayedCount = 3 },
                    modifier = Modifier
                        .testTag(tag = "cancelSelectRoomListCloseBtn"),
                    size = ButtonSize.Small,
                    trailingIcon = IconResource.ImageVector(Icons.Outlined.ChevronUp),
                )
            }

            // Gives the toggle button a medium1 gap, and the spacer after this block adds another
            // medium2 step before the button.
            VerticalSpacer(
                size = SizeValue(TravelTheme.spacing.medium1)
            )
        }

        // The button below passes false. That becomes isSingleRoom false in the confirmation
        // destination, which asks to cancel every room.
        VerticalSpacer(
            size = SizeValue(TravelTheme.spacing.medium2)
        )

        // CTA (Cancel all)
        TravelFilledButton(
            textString = stringResource(R.string.cancelAllRoomBtnLabel),
            onClick = {
                toConfirmScreen(false)
            },
            modifier = Modifier
                .fillMaxWidth()
                .testTag(tag = "cancelSelectRoomListCancelAllBtn"),
            size = ButtonSize.Large
        )

        VerticalSpacer(
            size = SizeValue(TravelTheme.spacing.medium3)
        )
    }
}

// region PreviewData
@Preview(name = "nexus5", locale = "en", showBackground = true)
@Composable
fun PreviewCancelStep1Content() {
    // Eight sample rooms exceed the three-room limit. The preview therefore shows the collapsed
    // list with its See all button.
    val previewPlansInfo = listOf(
        AllRoom("RYa09x19y6", "山田 花子"),
        AllRoom("RYa09x19y6", "山田 花子"),
        AllRoom("RYa09x19y6", "山田 花子"),
        AllRoom("RYa09x19y6", "山田 花子"),
        AllRoom("RYa09x19y6", "山田 花子"),
        AllRoom("RYa09x19y6", "山田 花子"),
        AllRoom("RYa09x19y6", "山田 花子"),
        AllRoom("RYa09x19y6", "山田 花子")
    )
    // Dates and the check-out time are parsed from ISO text. A malformed string would throw
    // DateTimeParseException when the preview renders.
    val checkIn = LocalDate.parse("2024-08-14")
    val checkOut = LocalDate.parse("2024-08-15")
    val time = LocalTime.parse("08:00")
    val previewBooking3 = Booking3(
        allRooms = previewPlansInfo,
        bookingId = "RYa09x19y6",
        checkIn = checkIn,
        checkOut = checkOut,
        checkInTime = "14:00",
        checkOutTime = time,
        hotelName = "サンプルホテル",
        lodgerName = "山田 花子",
        roomName = "93952",
    )
    TravelTheme {
        // Calls the private stateless overload directly, so the preview needs no view model or
        // navigator. The confirmation callback does nothing.
        CancelSelectScreen(
            booking = previewBooking3,
            toConfirmScreen = {
            }
        )
    }
}

@Preview(name = "nexus5", locale = "en", showBackground = true)
@Composable
private fun PreviewCancelStep1AppBar() {
    TravelTheme {
        // The trailing lambda fills navigateUp. It is empty because the preview never navigates.
        CancelStep1TopAppBar(enabled = true) {

        }
    }
}

@Preview(name = "nexus5", locale = "ja", showBackground = true)
@Composable
fun PreviewBookingInfoArea() {
    TravelTheme {
        // Shows a single card on its own, outside any padded section.
        BookingCardInfo(
            guestName = "山田 花子",
            bookingId = "RYa09x19y6"
        )
    }
}

@Preview(name = "nexus5", locale = "ja", showBackground = true)
@Composable
fun PreviewBookingSummary() {
    TravelTheme {
        // BookingSummary is private, but the preview can call it because both are in the same
        // file. It reads only the hotel and check-in/check-out fields of this booking.
        BookingSummary(
            booking = Booking3(
                bookingId = "RYa09x19y6",
                checkIn = LocalDate.parse("2024-08-14"),
                checkOut = LocalDate.parse("2024-08-15"),
                checkInTime = "14:00",
                checkOutTime = LocalTime.parse("08:00"),
                hotelName = "サンプルホテル",
                lodgerName = "山田 花子",
                roomName = "93952",
            )
        )
    }
}

@Preview(name = "nexus5", locale = "ja", showBackground = true)
@Composable
fun PreviewRoomInfoArea() {
    // RoomInfoArea reads only lodgerName and bookingId from this booking.
    val previewBooking3 = Booking3(
        bookingId = "RYa09x19y6",
        hotelName = "QA_ＳＡＭＰＬＥ_０１_93952",
        roomName = "93952",
        lodgerName = "山田 花子",
    )
    TravelTheme {
        RoomInfoArea(
            booking = previewBooking3,
            toConfirmScreen = {

            }
        )
    }
}

@Preview(name = "nexus5", locale = "en", showBackground = true)
@Composable
fun PreviewRoomListArea() {
    // toImmutableList matches RoomListArea's ImmutableList parameter. Eight entries put the list
    // over three, so the toggle logic can be checked in the preview.
    val previewPlansInfo = listOf(
        AllRoom("RYa09x19y6", "山田 花子"),
        AllRoom("RYa09x19y6", "山田 花子"),
        AllRoom("RYa09x19y6", "山田 花子"),
        AllRoom("RYa09x19y6", "山田 花子"),
        AllRoom("RYa09x19y6", "山田 花子"),
        AllRoom("RYa09x19y6", "山田 花子"),
        AllRoom("RYa09x19y6", "山田 花子"),
        AllRoom("RYa09x19y6", "山田 花子")
    ).toImmutableList()
    TravelTheme {
        // The empty callback means that neither button navigates in the preview.
        RoomListArea(
            roomBookingInfoList = previewPlansInfo,
            toConfirmScreen = {
            }
        )
    }
}

// endregion PreviewData
