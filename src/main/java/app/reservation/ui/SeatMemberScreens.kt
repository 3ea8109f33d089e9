/*
 * Renders a booking's traveller list: a screen with a back header, and one card per member showing
 * gender, age and carrier-specific ticket or confirmation numbers, then either a guardian row or
 * rows for each seat, plus notices. ParticipantsInformationScreen remembers the detail-sheet
 * states and passes them, with the booking, to MemberDetailsContent. memberDetailsItems builds the
 * MemberCard items and plugs SeatView into each card's seat slot. An enabled seat tap yields a
 * DpMemberAction; MemberCard turns it into a navigateToDetail call, which fills those states and
 * sets the sheet flag. Which rows appear depends on the carrier, on isAnaAfterCutoff for the tour
 * end date, and on which fields are non-empty.
 */
package app.reservation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.common.datetime.withYearDate
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.R as FoundationR
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeader
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderTitle
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import app.reservation.data.Carrier
import app.reservation.data.DpBooking
import app.reservation.data.DpMemberAction
import app.reservation.data.FreeInfantType
import app.reservation.data.ItineraryAirs
import app.reservation.data.Itineraries
import app.reservation.data.Members
import app.reservation.data.QrCodeInfo
import app.reservation.data.RouteType
import app.reservation.data.Seats
import app.reservation2.DpMemberDetailViewModel
import app.ui2.ImageLoader
import app.ui2.NetworkImage
import app.reservation.ui.MemberDetailsContent
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import jp.co.valvilio.travel.andro.R

/**
 * Info row for display a title and value with ">" arrow
 *
 * @param label Row title
 * @param content Optional field to display value
 * @param modifier [Modifier]
 * @param titleColor Color for title
 * @param titleStyle [TextStyle] for title
 * @param contentColor Color for value
 * @param contentStyle [TextStyle] for value in row
 * @param showChevron set to true to show ">" icon
 */
@Composable
private fun LabeledValueRow(
    label: String,
    content: String? = null,
    modifier: Modifier = Modifier,
    titleColor: Color = TravelTheme.colors.onCanvasPrimary,
    titleStyle: TextStyle = TravelTheme.typography.bodySmall,
    contentColor: Color = TravelTheme.colors.onCanvasPrimary,
    contentStyle: TextStyle = TravelTheme.typography.bodySmall,
    showChevron: Boolean? = false,
) {
    // The three weighted children share the row in the ratio 0.36 : 0.58 : 0.06. When content is
    // null or empty its text is skipped, so the title and the chevron box split the width 0.36 :
    // 0.06. That gives the title about 86% of the row instead of 36%.
    Row(
        modifier = modifier.padding(
            horizontal = TravelTheme.spacing.medium2,
            vertical = TravelTheme.spacing.medium1,
        ),
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3, Alignment.Start),
    ) {
        TravelText(
            modifier = Modifier
                .weight(0.36f)
                .testTag("rsvDpTravelerLabeledValueRowTitleLabel"),
            text = label,
            color = titleColor,
            style = titleStyle,
        )

        // Both null and "" suppress the value text, so callers passing an orEmpty() result get a
        // row with only the label and no empty value cell.
        content?.takeIf { it.isNotEmpty() }?.let {
            TravelText(
                modifier = Modifier
                    .weight(0.58f)
                    .testTag("rsvDpTravelerLabeledValueRowContentLabel"),
                text = it,
                color = contentColor,
                style = contentStyle,
            )
        }
        // The box is laid out even when no icon is drawn, so the value column ends at the same
        // place in rows with and without a chevron. SeatView's flight row reserves an identical
        // 0.06 slot.
        Box(
            modifier = Modifier.weight(0.06f),
        ) {
            // The flag is nullable, and null is treated like false.
            if (showChevron == true) {
                TravelIcon(
                    modifier = Modifier.testTag("rsvDpTravelerLabeledValueRowIcon"),
                    icon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
                    size = TravelTheme.iconSize.medium1,
                    tint = TravelTheme.colors.onCanvasPrimary,
                )
            }
        }
    }
}

/**
 * Draws one card for a member: a header row with the number, a representative suffix and the name,
 * then label/value rows separated by dividers. Seat rows are not drawn here. Each seat is passed,
 * with journeyId and a click callback, to the seatWithItineraryAir slot, and that callback turns a
 * DpMemberAction into a navigateToDetail call carrying the member's data. index is the item's list
 * position and is used only as the number fallback when memberNo is null.
 */
@Suppress("LongParameterList")
@Composable
private fun MemberCard(
    index: Int,
    member: Members,
    journeyId: String?,
    carrier: Carrier?,
    qrPrintStatus: String?,
    navigateToDetail: (Seats, Long, String, QrCodeInfo, DpMemberAction) -> Unit,
    modifier: Modifier = Modifier,
    seatWithItineraryAir: @Composable (Seats, String?, onSeatClick: (DpMemberAction) -> Unit) -> Unit,
) {
    // Null seats count as no free infant. A single FREE seat is enough to show the free-infant
    // notice further down.
    val hasFreeInfant = member.seats?.any { it.freeInfant == FreeInfantType.FREE } == true
    // True only when ticketName is non-empty and differs from name. A null ticketName never
    // triggers the notice, while a null name with any non-empty ticketName does.
    val isNameDiff = member.name != member.ticketName && !member.ticketName.isNullOrEmpty()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
    ) {
        // The header strip sits on the canvasHigh background, with the number, a dash and the name
        // laid out left to right, separated by small3 gaps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = TravelTheme.colors.canvasHigh,
                    shape = RectangleShape,
                )
                .padding(
                    horizontal = TravelTheme.spacing.medium2,
                    vertical = TravelTheme.spacing.medium1,
                ),
            horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Position fallback: the first card (index 0) with a null memberNo shows the number 1.
            val memberNo = member.memberNo ?: (index + 1)
            // A null or empty representative adds no suffix. Otherwise the formatted
            // representative string is appended right after the number.
            val representative = member.representative
                ?.takeIf { it.isNotEmpty() }
                ?.let { stringResource(R.string.reserve_dp_participants_traveler_is_representative, it) }
                .orEmpty()

            // Label and number of traveller
            TravelText(
                modifier = Modifier.testTag("rsvDpTravelerMemberNumberLabel"),
                text = stringResource(R.string.reserve_dp_participants_traveler_parson) + memberNo + representative,
                color = TravelTheme.colors.onCanvasSecondary,
                style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Normal),
            )
            TravelText(
                text = "-",
                color = TravelTheme.colors.onCanvasSecondary,
                style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Normal),
            )
            // A null name renders as empty text rather than being hidden, so the separator dash
            // still shows.
            TravelText(
                modifier = Modifier.testTag("rsvDpTravelerMemberNameLabel"),
                text = member.name.orEmpty(),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Normal),
            )
        }

        // A null member.sex becomes "", which LabeledValueRow renders as a row with only the
        // label.
        LabeledValueRow(
            modifier = Modifier.testTag("rsvDpTravelerMemberGenderArea"),
            label = stringResource(id = R.string.common_gender),
            content = member.sex.orEmpty(),
        )
        HorizontalDivider(modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium2))

        LabeledValueRow(
            modifier = Modifier.testTag("rsvDpTravelerMemberAgeArea"),
            label = stringResource(R.string.common_age),
            content = member.age?.let {
                // A null age gives "" after orEmpty(), leaving only the label. Otherwise the age
                // template is passed to the replace extension with the key "Age" and the age
                // value.
                stringResource(R.string.reserve_tourists_information_age).replace("Age" to it)
            }.orEmpty(),
        )

        // Ticket and confirmation rows exist only for JAL; ANA and null carriers skip this whole
        // block.
        if (carrier == Carrier.JAL) {
            // A ticket number takes precedence: when one is present, no confirmation keys are
            // shown.
            if (member.ticketNo.isNullOrEmpty().not()) {
                HorizontalDivider(modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium2))
                LabeledValueRow(
                    modifier = Modifier.testTag("rsvDpTravelerMemberTicketNumberArea"),
                    label = stringResource(R.string.reserve_dp_ticket_number),
                    content = member.ticketNo,
                )
            } else if (!member.confirmKey.isNullOrEmpty() && !member.confirmKeyReturn.isNullOrEmpty()) {
                // This branch runs only when there is no ticket number and both the outbound and
                // return keys are non-empty. If only one key is set, neither row appears.
                HorizontalDivider(modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium2))
                LabeledValueRow(
                    modifier = Modifier.testTag("rsvDpTravelerMemberConfirmationNumberOutboundArea"),
                    label = stringResource(R.string.common_confirmation_number) + " " +
                        stringResource(R.string.reserve_dp_travel_outbound),
                    content = member.confirmKey,
                )
                HorizontalDivider(modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium2))
                LabeledValueRow(
                    modifier = Modifier.testTag("rsvDpTravelerMemberConfirmationNumberReturnArea"),
                    label = stringResource(R.string.common_confirmation_number) + " " +
                        stringResource(R.string.reserve_dp_travel_return),
                    content = member.confirmKeyReturn,
                )
            }
        }

        // A member with a guardian shows no seat information
        if (member.parent.orEmpty().isNotEmpty()) {
            // In the guardian branch the member gets this row instead of any seat rows or the
            // free-infant notice.
            HorizontalDivider(modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium2))
            LabeledValueRow(
                modifier = Modifier.testTag("rsvDpTravelerMemberGuardianArea"),
                label = stringResource(R.string.reserve_dp_participants_traveler_parent),
                content = member.parent,
            )
        } else {
            // The click handler forwards the member's number (shown on the card and sent with the
            // QR request) and the booking's QR print status, without which the sheet shows no QR.
            // It dereferences member.qrCodeInfo when the click fires, so a seat click requires
            // that value to be non-null.
            member.seats?.forEach { seat ->
                seatWithItineraryAir(
                    seat,
                    journeyId,
                ) { onSeatClick -> navigateToDetail(seat, member.memberNo ?: (index + 1L), qrPrintStatus.orEmpty(), member.qrCodeInfo!!, onSeatClick) }
            }
            // The notice is placed after all seat rows, so it appears once per member no matter
            // how many seats are FREE.
            if (hasFreeInfant) {
                HorizontalDivider(modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium2))
                TravelText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = TravelTheme.spacing.medium2,
                            vertical = TravelTheme.spacing.medium1,
                        )
                        .testTag("rsvDpTravelerMemberIsFreeInfantLabel"),
                    text = stringResource(R.string.reserve_dp_participants_traveler_free_infant),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.bodySmall,
                )
            }
        }

        // qrPrintStatus of JAL
        if (carrier == Carrier.JAL && qrPrintStatus.isNullOrEmpty().not()) {
            // The notice is shown only for JAL with a non-empty status. The same qrPrintStatus is
            // still forwarded, as "" when null, with every seat click in this card whatever the
            // carrier.
            HorizontalDivider(modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium2))
            TravelText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = TravelTheme.spacing.medium2,
                        vertical = TravelTheme.spacing.medium1,
                    )
                    .testTag("rsvDpTravelerMemberJalQrPrintStatusLabel"),
                text = stringResource(R.string.reserve_dp_participants_traveler_jal_qrPrintStatus),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.labelMedium,
            )
        }

        // isNameDiff displays a different notice
        if (isNameDiff) {
            // The ticket name is passed to the replace extension under the key "memberTicketName".
            // isNameDiff has already ensured it is non-empty here.
            HorizontalDivider(modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium2))
            TravelText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = TravelTheme.spacing.medium2,
                        vertical = TravelTheme.spacing.medium1,
                    )
                    .testTag("rsvDpTravelerMemberIsNameDiffLabel"),
                text = stringResource(R.string.reserve_dp_participants_traveler_is_name_diff).replace(
                    "memberTicketName" to member.ticketName.orEmpty(),
                ),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.labelMedium,
            )
        }
    }
}

/**
 * Entry screen for a booking's participants. All detail-sheet state (visibility, selected seat,
 * member number, print status, seat list, QR code info, leg) is created here with remember, so it
 * survives recomposition of this screen. It is handed to MemberDetailsContent along with the
 * booking, the view model and a coroutine scope. Note the mapping: memberName receives
 * qrPrintStatus, memberInfo the carrier, title the journeyId, timestamp the tour end date and
 * items the non-null itineraries.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ParticipantsInformationScreen(
    navigator: DestinationsNavigator,
    dpBookingInfo: DpBooking,
    modifier: Modifier = Modifier,
    viewModel: DpMemberDetailViewModel =
        hiltViewModel<DpMemberDetailViewModel, DpMemberDetailViewModel.Factory> { factory -> factory.create() },
) {
    // The booking's agent field serves as the carrier that drives the header title, the logos and
    // the JAL-only rows.
    val carrier: Carrier? = dpBookingInfo.agent

    // Null members or itineraries become empty lists. Null entries inside itineraries are dropped
    // before the list reaches the content.
    val memberList = dpBookingInfo.members ?: emptyList()
    val memberNameList = dpBookingInfo.itineraries?.filterNotNull() ?: emptyList()
    // Each state starts as false or null. The seat-click handler in memberDetailsItems writes
    // these states and sets this flag to true.
    val showDetailsSheet = remember { mutableStateOf(false) }
    val receiptState = remember { mutableStateOf<Seats?>(null) }
    val receiptId = remember { mutableStateOf<Long?>(null) }
    val coroutineScope = rememberCoroutineScope()
    // Skipping the partially expanded state makes the sheet open straight to full height.
    val modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val couponList = remember { mutableStateOf<List<Seats>?>(null) }
    val couponResource = remember { mutableStateOf<QrCodeInfo?>(null) }
    val errorState = remember { mutableStateOf<DpMemberAction?>(null) }
    // This state is passed as receiptUrl, while the parameter named session receives
    // coroutineScope.
    val session = remember { mutableStateOf<String?>(null) }
    val tourEndDate = dpBookingInfo.tourEndDate
    // Only the date part of the tour end is checked. TravelHeaderLambda uses titleRes only for
    // ANA, so a JAL header ignores this choice.
    val titleRes = if (isAnaAfterCutoff(tourEndDate.toLocalDate(), carrier)) {
        R.string.reserve_consent_manage_qr_text
    } else {
        R.string.reserve_participants_information
    }

    Scaffold(
        topBar = {
            TravelHeaderLambda(
                titleRes = titleRes,
                carrier = carrier,
                navigator = navigator,
            )
        },
        containerColor = TravelTheme.colors.background,
        content = { paddingValues ->
            MemberDetailsContent(
                memberDetails = dpBookingInfo,
                memberName = dpBookingInfo.qrPrintStatus,
                memberInfo = carrier,
                sheetState = modalSheetState,
                modifier = modifier,
                paddingValues = paddingValues,
                showDetailsSheet = showDetailsSheet,
                errorState = errorState,
                couponList = couponList,
                statusState = couponResource,
                receiptUrl = session,
                receiptState = receiptState,
                receiptId = receiptId,
                session = coroutineScope,
                reservations = memberList,
                timestamp = tourEndDate,
                title = dpBookingInfo.journeyId,
                actions = viewModel,
                items = memberNameList,
            )
        },
    )
}

/**
 * Preview of an ANA member card with two sample seats. The seat slot and navigateToDetail are
 * no-ops, so no seat rows render and taps do nothing. With the carrier set to ANA, the JAL ticket,
 * confirmation and print-status rows are skipped.
 */
@Preview
@Composable
fun PreviewANAMemberCard() {
    val getQRCodeInfo = QrCodeInfo()
    val mockSeatsList = listOf(
        Seats("467", FreeInfantType.FREE, RouteType.Route, "未指定", null),
        Seats("472", FreeInfantType.NOT_FREE, RouteType.Return, "未指定", null),
    )

    // Members is built positionally, so the argument order must follow its constructor.
    val member = Members(
        56,
        "",
        "さんぷる　てすと",
        "てすと",
        getQRCodeInfo,
        mockSeatsList,
        "",
        "",
        "123",
        null,
        "12345678901",
    )

    TravelTheme {
        MemberCard(
            index = 0,
            member = member,
            journeyId = null,
            carrier = Carrier.ANA,
            qrPrintStatus = null,
            navigateToDetail = { _, _, _, _, _ -> },
            seatWithItineraryAir = { _, _, _ -> },
        )
    }
}

/**
 * The same card with carrier JAL, so ticket or confirmation rows depend on the member fields. The
 * print-status notice stays hidden because qrPrintStatus is null. The first seat has a franchise,
 * but it does not show because the seat slot renders nothing.
 */
@Preview
@Composable
fun PreviewJALMemberCard() {
    val getQRCodeInfo = QrCodeInfo()
    val mockSeatsList = listOf(
        Seats("1016", FreeInfantType.FREE, RouteType.Route, "未指定", franchise = "JTA"),
        Seats("1038", FreeInfantType.NOT_FREE, RouteType.Return, "未指定", null),
    )

    val member = Members(
        23,
        "",
        "ONE TEST ",
        null,
        getQRCodeInfo,
        mockSeatsList,
        "",
        "",
        "",
        "",
        "09000000000",
    )

    TravelTheme {
        MemberCard(
            index = 0,
            member = member,
            journeyId = null,
            carrier = Carrier.JAL,
            qrPrintStatus = null,
            navigateToDetail = { _, _, _, _, _ -> },
            seatWithItineraryAir = { _, _, _ -> },
        )
    }
}

/**
 * Preview of one SeatView for the first sample seat. An empty journeyId makes isNotShowJalGreyWall
 * false, so the flight block is drawn. With ANA and isFreeSeat false, the seat row has no chevron
 * and its click is disabled.
 */
@Preview
@Composable
fun PreviewSeatView() {
    val getQRCodeInfo = QrCodeInfo()
    val mockSeatsList = listOf(
        Seats("467", FreeInfantType.FREE, RouteType.Route, "未指定", null),
        Seats("472", FreeInfantType.NOT_FREE, RouteType.Return, "未指定", null),
    )

    val member = Members(
        56,
        "",
        "さんぷる　てすと",
        "てすと",
        getQRCodeInfo,
        mockSeatsList,
        "",
        "",
        "123",
        null,
        "12345678901",
    )

    // Here the flight is passed to SeatView directly instead of being found by the flight-number
    // lookup in memberDetailsItems.
    val itineraryAir = ItineraryAirs(
        2,
        "沖縄（那覇）",
        "1115",
        LocalDateTime.of(2024, 11, 21, 0, 0, 0),
        "ANA",
        "全日空",
        4,
        false,
        "東京（羽田）",
        "0830",
        "467",
        2,
        false,
        RouteType.Route,
        1,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
    )

    TravelTheme {
        SeatView(
            seat = mockSeatsList[0],
            carrier = Carrier.ANA,
            isFreeSeat = false,
            itineraryAir = itineraryAir,
            member = member,
            journeyId = "",
            onSeatClick = { },
        )
    }
}

/**
 * Rows for one seat: boarding date, carrier logo with flight number, an optional JAL franchise
 * link, and the seat number row, which is the only row that calls onSeatClick. When
 * isNotShowJalGreyWall holds, every row except the seat number row is skipped. A tap reports
 * OUTWARD or RETURN, and MemberCard wraps that into navigateToDetail.
 */
@Composable
private fun SeatView(
    seat: Seats,
    carrier: Carrier?,
    isFreeSeat: Boolean,
    itineraryAir: ItineraryAirs?,
    member: Members,
    journeyId: String?,
    onSeatClick: (DpMemberAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    val flightNumber = seat.flightNo
    // All three must hold to hide the boarding date, flight and franchise rows: a non-empty
    // journeyId, a seat with no routeNo, and a member with a ticket number.
    val isNotShowJalGreyWall = journeyId.isNullOrEmpty().not() &&
        seat.routeNo == null && !member.ticketNo.isNullOrEmpty()
    // The context is captured during composition because the franchise click lambda runs outside
    // composition and needs a Context for openFranchiseInfo.
    val context = LocalContext.current

    Column(modifier = modifier) {
        if (isNotShowJalGreyWall.not()) {
            // Without a matched flight or a boarding date, this row and its divider are skipped.
            // The date is formatted with withYearDate.
            itineraryAir
                ?.boardingDate
                ?.let {
                    HorizontalDivider(modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium2))
                    LabeledValueRow(
                        modifier = Modifier.testTag("rsvDpTravelerMemberSeatBoardingDateArea"),
                        label = stringResource(R.string.reserve_dp_participants_traveler_boarding_date),
                        content = it.format(withYearDate),
                    )
                }
            HorizontalDivider(modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium2))
            Row(
                modifier = Modifier.padding(
                    horizontal = TravelTheme.spacing.medium2,
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TravelText(
                    modifier = Modifier
                        .weight(0.36f)
                        .padding(vertical = TravelTheme.spacing.small3),
                    text = stringResource(R.string.reserve_dp_participants_traveler_flight),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.bodySmall,
                )

                Row(
                    modifier = Modifier.weight(0.58f),
                    horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The fixed 51×38 dp box and the image's 51/38 aspect ratio keep the logo in
                    // the same proportions as its frame.
                    Box(
                        modifier = Modifier
                            .size(width = 51.dp, height = 38.dp)
                            .background(
                                color = TravelTheme.colors.onCanvasVariant,
                                shape = RectangleShape,
                            ),
                    ) {
                        // The carrier's bundled logo serves as the placeholder while loading and
                        // again on failure. Null or unknown carriers get the generic no-image
                        // drawable.
                        val carrierLogoImageResId = getCarrierLogoResId(carrier)
                        NetworkImage(
                            url = seat.carrierInfo?.carrierLogoImageUrl,
                            library = ImageLoader.COIL,
                            modifier = Modifier
                                .aspectRatio(51f / 38f)
                                .clip(TravelTheme.radius.small)
                                .testTag("rsvDpTravelerMemberSeatCarrierLogoImage"),
                            contentScale = ContentScale.Fit,
                            placeholder = IconResource.DrawableResource(carrierLogoImageResId),
                            failure = {
                                Image(
                                    painter = painterResource(getCarrierLogoResId(carrier)),
                                    contentDescription = null,
                                )
                            },
                        )
                    }

                    // With no flight number, the logo stands alone in its column.
                    if (!flightNumber.isNullOrEmpty()) {
                        TravelText(
                            modifier = Modifier
                                .weight(0.78f)
                                .padding(vertical = TravelTheme.spacing.medium1)
                                .testTag("rsvDpTravelerMemberSeatFlightNumberLabel"),
                            text = stringResource(R.string.reserve_dp_participants_traveler_flight_number)
                                .replace("flightNumber" to flightNumber),
                            color = TravelTheme.colors.onCanvasPrimary,
                            style = TravelTheme.typography.bodySmall,
                        )
                    }
                }
                // This empty 0.06 slot lines the row up with the chevron column of the
                // LabeledValueRow rows.
                Box(modifier = Modifier.weight(0.06f))
            }
            // The row appears only for JAL seats with a non-empty franchise. For example,
            // franchise "JTA" shows the franchise label, a space and "JTA" as the value, with a
            // chevron.
            if (seat.franchise.isNullOrEmpty().not() && carrier == Carrier.JAL) {
                HorizontalDivider(modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium2))

                LabeledValueRow(
                    modifier = Modifier
                        .clickable {
                            openFranchiseInfo(context)
                        }
                        .testTag("rsvDpTravelerMemberSeatFranchiseArea"),
                    label = stringResource(R.string.reserve_dp_participants_traveler_franchise),
                    content = stringResource(R.string.reserve_dp_participants_traveler_franchise) +
                        " " + seat.franchise,
                    showChevron = true,
                )
            }
        }

        HorizontalDivider(modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium2))
        // The chevron and the click share one condition: a non-null qrCodeInfo plus either JAL or
        // isFreeSeat. For example, ANA after the cutoff, where isFreeSeat is false, gives a plain
        // row that cannot be tapped.
        val showChevron = (carrier == Carrier.JAL || isFreeSeat) && member.qrCodeInfo != null
        // Only a routeNo equal to Route maps to OUTWARD; Return and a null routeNo both map to
        // RETURN. A null seatNo, or one equal to the compared literal, shows the reserve string
        // instead.
        LabeledValueRow(
            modifier = Modifier
                .clickable(
                    enabled = showChevron,
                    onClick = { onSeatClick(if (seat.routeNo == RouteType.Route) DpMemberAction.OUTWARD else DpMemberAction.RETURN) },
                )
                .testTag("rsvDpTravelerMemberSeatNumberArea"),
            label = stringResource(R.string.reserve_dp_participants_traveler_seat_number),
            content = seat.seatNo?.takeIf { it != "未指定" }
                ?: stringResource(R.string.reserve_dp_participants_traveler_seat_reserve),
            showChevron = showChevron,
        )
    }
}

/**
 * Maps a carrier to its bundled logo drawable. Null and any carrier other than ANA and JAL fall
 * back to the foundation module's no-image drawable.
 */
internal fun getCarrierLogoResId(carrier: Carrier?): Int = when (carrier) {
    Carrier.ANA -> R.drawable.theme_ic_ana
    Carrier.JAL -> R.drawable.theme_ic_jal
    else -> FoundationR.drawable.no_image
}

/**
 * The list's items: one card per member; a seat tap stores the seat, the member's seats, its QR
 * code info and the leg in the sheet's states and opens the sheet.
 */
internal fun LazyListScope.memberDetailsItems(
    reservations: List<Members>,
    timestamp: LocalDateTime,
    memberInfo: Carrier?,
    title: String?,
    memberName: String?,
    receiptState: MutableState<Seats?>,
    receiptId: MutableState<Long?>,
    receiptUrl: MutableState<String?>,
    couponList: MutableState<List<Seats>?>,
    showDetailsSheet: MutableState<Boolean>,
    statusState: MutableState<QrCodeInfo?>,
    errorState: MutableState<DpMemberAction?>,
    actions: DpMemberDetailViewModel,
    items: List<Itineraries>,
) {
    // Creates one lazy item per member in list order; itemsIndexed supplies the position
    // MemberCard uses when memberNo is null. isFreeSeat depends only on the tour end date and the
    // carrier, so every card in the list gets the same value.
    itemsIndexed(reservations) { index, member ->
        // Only the date of the tour's end is compared; outside ANA's cutoff seats are tappable.
        val isFreeSeat = !isAnaAfterCutoff(timestamp.toLocalDate(), memberInfo)
        // All seven states are written in one click. couponList receives the tapped member's full
        // seats list, not just the tapped seat, and number is memberNo or the position plus one.
        // The item's test tag appends memberNo, or nothing when it is null.
        MemberCard(
            index = index,
            member = member,
            journeyId = title,
            carrier = memberInfo,
            qrPrintStatus = memberName,
            navigateToDetail = { seat, number, label, qrCodeInfo, memberAction ->
                receiptState.value = seat
                receiptId.value = number
                receiptUrl.value = label
                couponList.value = member.seats
                showDetailsSheet.value = true
                statusState.value = qrCodeInfo
                errorState.value = memberAction
            },
            modifier = Modifier.testTag("rsvDpTravelerMemberItemArea" + (member.memberNo ?: "")),
        ) { seat, journeyId, onSeatClick ->
            // First flight across all itineraries that carries the seat's flight number.
            val flight = seat.flightNo?.let { flightNo ->
                items.asSequence().flatMap { it.itineraryAirs.orEmpty().asSequence() }.firstOrNull { it?.flightNo == flightNo }
            }
            // SeatView receives the list-wide carrier and isFreeSeat and the matched flight. The
            // flight is null when the seat has no flight number or no itinerary carries it. The
            // seat's test tag is suffixed with its seat number, or nothing when that is null.
            SeatView(seat, memberInfo, isFreeSeat, flight, member, journeyId, onSeatClick,
                Modifier.testTag("rsvDpTravelerMemberSeatItemArea" + (seat.seatNo ?: "")))
        }
    }
}

/** Header with a back icon; the title is titleRes for ANA, the JAL title for JAL, else empty. */
@Composable
private fun TravelHeaderLambda(
    titleRes: Int,
    carrier: Carrier?,
    navigator: DestinationsNavigator,
) {
    val title = when (carrier) {
        Carrier.ANA -> stringResource(titleRes)
        Carrier.JAL -> stringResource(2131887926)
        else -> ""
    }
    // The back icon pops this destination with navigateUp. The title uses bold headlineSmall in
    // the primary on-canvas colour.
    TravelHeader(
        modifier = Modifier.testTag("rsvDpTravelerHeader"),
        navigationIcon = HeaderNavigationIcon.Back(),
        onNavigationIconClick = { navigator.navigateUp() },
        title = HeaderTitle.Text(
            text = title,
            textColor = TravelTheme.colors.onCanvasPrimary,
            textStyle = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
        ),
    )
}
