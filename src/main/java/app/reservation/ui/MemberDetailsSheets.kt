/*
 * Renders the seat-detail bottom sheet for a booking member and the views that fill it.
 * DPMemberDetailsBottomSheet sends carrier, booking id, QR code info, booking and cancel action to
 * a shared DpMemberDetailViewModel once. It then collects the view model's state and passes that
 * state, with its own arguments, to SeatInfoSheetContent inside a ModalBottomSheet. BottomView
 * draws carrier logo, flight number, franchise row, seat number and a free-infant note from a
 * Seats value. QrcodeView draws a QR bitmap, a mail button and carrier-specific notice text.
 * Neither of these two views holds state of its own.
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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelOutlinedButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.tags.TagType
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import app.reservation.data.Seats
import androidx.compose.foundation.BorderStroke
import app.reservation.data.Carrier
import app.reservation.data.FreeInfantType
import app.reservation.data.DpBooking
import app.reservation.data.QrCodeInfo
import app.reservation.data.DpMemberAction
import app.ui2.ImageLoader
import app.ui2.NetworkImage
import app.ui2.MarginValue
import app.ui2.VerticalSpacer
import app.mail.QrCodeMailSender
import app.reservation2.DpMemberDetailViewModel
import actions.ActionRunner

/** Carrier logo, flight number, seat number and infant notice of a seat. */
@Composable
internal fun BottomView(
    seatInfo: Seats?,
    chipFilters: List<Seats>?,
    carrier: Carrier?,
) {
    // The context is read during composition because the click lambda further down runs outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // True when any seat in chipFilters has freeInfant FREE, not only the selected seat; a null
    // list counts as false, so the infant note at the bottom stays hidden.
    val hasFreeInfant =
        chipFilters?.any { chip -> chip.freeInfant == FreeInfantType.FREE } ?: false

    // Null whenever seatInfo is null; the check before the label treats that the same as an empty
    // number and skips the label.
    val flightNumber = seatInfo?.flightNo
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(TravelTheme.colors.canvasLow)
            .padding(
                start = TravelTheme.spacing.medium3,
                end = TravelTheme.spacing.medium3,
                bottom = TravelTheme.spacing.medium3,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HorizontalDivider(
            modifier = Modifier.padding(bottom = TravelTheme.spacing.medium1),
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The fixed 51x38 dp slot with its own fill keeps the row's height and spacing steady
            // whether or not the logo has loaded.
            Box(
                modifier =
                Modifier
                    .size(width = 51.dp, height = 38.dp)
                    .background(TravelTheme.colors.onCanvasVariant),
            ) {
                // The logo URL comes from seatInfo, but the placeholder and failure drawable come
                // from getCarrierLogoResId(carrier), so the two can differ when the arguments
                // disagree; the aspect ratio 1.3421053 equals 51/38, matching the box.
                NetworkImage(
                    url = seatInfo?.carrierInfo?.carrierLogoImageUrl, // Carrier logo URL
                    library = ImageLoader.COIL,
                    modifier =
                    Modifier
                        .aspectRatio(1.3421053f)
                        .clip(TravelTheme.radius.small)
                        .testTag("rsvDpSeatInformationCarrierLogoImage"),
                    contentScale = ContentScale.Fit,
                    placeholder = IconResource.DrawableResource(getCarrierLogoResId(carrier)),
                    failure = {
                        Image(
                            painter = painterResource(getCarrierLogoResId(carrier)),
                            contentDescription = null,
                        )
                    },
                )
            }
            // The flight label appears only for a non-empty number; the resource text gets the
            // pair "flightNumber" to flightNumber through the project's replace extension.
            if (!flightNumber.isNullOrEmpty()) {
                TravelText(
                    text =
                    stringResource(R.string.seat_flight_number)
                        .replace("flightNumber" to flightNumber),
                    modifier = Modifier.testTag("rsvDpSeatInformationFlightNoLabel"),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.bodySmall,
                )
            }
            // The franchise row needs both a non-empty franchise string and the carrier argument
            // equal to Carrier.JAL; seatInfo's own carrier data plays no part in this choice.
            val franchiseLabel = seatInfo?.franchise
            if (!franchiseLabel.isNullOrEmpty() && carrier == Carrier.JAL) {
                Row(
                    modifier =
                    Modifier
                        .clickable {
                            // A new ActionRunner is built on each tap from the context captured at
                            // the top of the function.
                            ActionRunner(context, 16).invoke()
                        }.testTag("rsvDpSeatInformationJalFranchiseRow"),
                    horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The outlined operation tag sits to the left of the franchise text within the
                    // same clickable row.
                    TravelTag(
                        text = stringResource(R.string.rsv_dprt_sel_flight_operation),
                        type =
                        TagType.Outline(
                            labelColor = TravelTheme.colors.onCanvasSecondary,
                            backgroundColor = TravelTheme.colors.background,
                            borderStroke = BorderStroke(
                                0.8.dp,
                                TravelTheme.colors.outlineVariant,
                            ),
                        ),
                        modifier = Modifier.testTag("rsvDpSeatInformationOperationTag"),
                    )
                    TravelText(
                        text = franchiseLabel,
                        modifier = Modifier.testTag("rsvDpSeatInformationJalFranchiseLabel"),
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.bodySmall,
                    )
                }
            }
        }
        // The second row holds the seat label and value, top-aligned so a wrapped value lines up
        // with the label.
        Row(
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = TravelTheme.spacing.small1, bottom = TravelTheme.spacing.small3),
            horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2, Alignment.Start),
            verticalAlignment = Alignment.Top,
        ) {
            // The colon is appended in code, so the string resource holds only the label word.
            TravelText(
                text = stringResource(id = R.string.rsv_seat_select_flight_seat_label) + ":",
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
            )

            // "未指定" (unspecified) falls back to the localized label
            val seatNo = seatInfo?.seatNo?.takeIf { it != "未指定" }
            // seatNo is null both when seatInfo or its seatNo is missing and for the sentinel
            // value, so all three cases show R.string.rsv_seat_select_unspecified.
            TravelText(
                text = seatNo ?: stringResource(id = R.string.rsv_seat_select_unspecified),
                modifier = Modifier.testTag("rsvDpSeatInformationSeatNoLabel"),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
            )
        }
        HorizontalDivider()

        // The infant note sits below the closing divider and depends only on the chip list, not on
        // seatInfo.
        if (hasFreeInfant) {
            TravelText(
                text = stringResource(R.string.rsv_seat_select_free_infant_description),
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = TravelTheme.spacing.small3)
                    .testTag("rsvDpSeatInformationIsFreeInfantLabel"),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.labelMedium,
            )
        }
    }
}

/**
 * Shows the member's seat sheet and seeds the shared view model; the default view model comes from
 * Hilt through its assisted factory's argument-free create(), and callers may pass their own
 * instance to share state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DPMemberDetailsBottomSheet(
    dpBookingInfo: DpBooking,
    seatInfo: Seats?,
    chipFilters: List<Seats>?,
    bookingId: Long?,
    title: String?,
    subtitle: String?,
    carrier: Carrier?,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    qrcodeInfo: QrCodeInfo?,
    cancelAction: DpMemberAction?,
    sharedViewModel: DpMemberDetailViewModel =
        hiltViewModel<DpMemberDetailViewModel, DpMemberDetailViewModel.Factory> { factory -> factory.create() },
) {
    // Holds CouponRequest.Idle until the view model's flow first emits. Collection pauses
    // while the lifecycle is below STARTED.
    val actionSheetQRCodeIsDisplayed = sharedViewModel.stateFlow.collectAsStateWithLifecycle(
        CouponRequest.Idle,
    )

    // The scroll state is remembered here and handed to the content, so the scroll position
    // survives recompositions of the sheet body.
    val scrollState = androidx.compose.foundation.rememberScrollState()

    // Keyed on Unit, so update runs once when the sheet enters composition; later changes to these
    // arguments reach the view model only if the sheet leaves and re-enters composition.
    LaunchedEffect(Unit) {
        sharedViewModel.update(
            carrier,
            bookingId,
            qrcodeInfo,
            dpBookingInfo,
            cancelAction,
        )
    }

    // Scrim taps, back presses and swipe-dismissal all go to onDismiss; the shape keeps the
    // xxLarge top corners but squares the bottom ones, and no drag handle is drawn.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.statusBarsPadding(),
        sheetState = sheetState,
        shape = TravelTheme.radius.xxLarge.copy(
            bottomStart = CornerSize(0.dp),
            bottomEnd = CornerSize(0.dp),
        ),
        containerColor = TravelTheme.colors.canvasLow,
        dragHandle = null,
    ) {
        // Arguments are positional, so their order must match SeatInfoSheetContent's parameters;
        // the State object itself, not its value, is passed, so the content sees the latest
        // emission whenever it reads it.
        SeatInfoSheetContent(
            onDismiss, scrollState, title, subtitle, dpBookingInfo, chipFilters, carrier, seatInfo, bookingId,
            actionSheetQRCodeIsDisplayed,
        ).run { Content() }
    }
}

/**
 * Preview with all inputs null: no flight label or franchise row, the fallback logo from
 * getCarrierLogoResId(null), the unspecified seat label and no infant note.
 */
@Preview(showBackground = true)
@Composable
fun PreviewBottomView() {
    TravelTheme {
        BottomView(
            seatInfo = null,
            chipFilters = null,
            carrier = null,
        )
    }
}

/**
 * The bitmap argument is null, so the preview shows only the padded, tagged empty column.
 */
@Composable
@Preview(showBackground = true)
fun PreviewQrcodeView() {
    TravelTheme {
        QrcodeView("", DpBooking(), null, null, null)
    }
}

@Composable
internal fun QrcodeView(
    subtitle: String?,
    dpBookingInfo: DpBooking,
    content: ImageBitmap?,
    chipFilters: List<Seats>?,
    carrier: Carrier?,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The sender is used only inside the mail button's click handler below.
    val qrCodeMailSender = QrCodeMailSender(context)
    Column(
        modifier =
        Modifier
            .fillMaxWidth()
            .background(TravelTheme.colors.canvasLow)
            .padding(
                start = TravelTheme.spacing.medium3,
                top = TravelTheme.spacing.medium3,
                end = TravelTheme.spacing.medium3,
            ).then(modifier)
            .testTag("rsvDpSeatInformationQrCodeArea"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Everything inside the column depends on a bitmap; with null content only the empty
        // column and its padding remain.
        if (content != null) {
            VerticalSpacer(MarginValue(TravelTheme.spacing.medium3))
            Image(
                painter = BitmapPainter(content),
                contentDescription = null,
                modifier =
                Modifier
                    .size(180.dp)
                    .testTag("rsvDpSeatInformationQrCodeBitmapImage"),
            )
            VerticalSpacer(MarginValue(TravelTheme.spacing.medium3))
            // The button shows when cancelDate is null and the booking is not a Carrier.JAL one
            // with ticketReissued true; for example, Carrier.ANA with a reissued ticket still
            // shows it, and so does Carrier.JAL with ticketReissued null or false.
            if (dpBookingInfo.cancelDate == null &&
                !(
                    carrier == Carrier.JAL &&
                        dpBookingInfo.ticketReissued == true
                )
            ) {
                // The click mails the same bitmap drawn above, together with the booking, chip
                // seats and subtitle.
                TravelOutlinedButton(
                    textString = stringResource(R.string.rsv_seat_select_qrcode_send_to_mail),
                    onClick = {
                        qrCodeMailSender.send(
                            context,
                            dpBookingInfo,
                            chipFilters,
                            subtitle,
                            content,
                        )
                    },
                    modifier = Modifier.testTag("rsvDpSeatInformationSendToMailButton"),
                    size = ButtonSize.Default,
                )
            }

            // For Carrier.ANA two strings are joined with a blank line between them, for
            // Carrier.JAL six strings are joined by single newlines, and any other or null carrier
            // yields null.
            val qrMessage =
                when (carrier) {
                    Carrier.ANA ->
                        "${context.getString(R.string.seat_qr_code_ana_notice_correct)}\n\n${
                            context.getString(R.string.seat_qr_code_ana_notice_make_sure)
                        }"

                    Carrier.JAL ->
                        "${context.getString(R.string.seat_qr_code_jal_notice_youWill)}\n" +
                            "${context.getString(R.string.seat_qr_code_jal_notice_aboutTo)}\n" +
                            "${context.getString(R.string.seat_qr_code_jal_notice_departure)}\n" +
                            "${context.getString(R.string.seat_qr_code_jal_notice_inOrder)}\n" +
                            "${context.getString(R.string.seat_qr_code_jal_notice_3Digit)}\n" +
                            "${context.getString(R.string.seat_qr_code_jal_notice_lastSix)}"
                    else -> null
                }

            // A null message becomes empty text, so the label and its top padding are still laid
            // out for carriers with no notice.
            TravelText(
                text = qrMessage ?: "",
                modifier =
                Modifier
                    .padding(
                        top = TravelTheme.spacing.medium3,
                    ).testTag("rsvDpSeatInformationQrMessageLabel"),
                color = TravelTheme.colors.onCanvasSecondary,
                style = TravelTheme.typography.labelMedium,
            )
            // The bottom spacer is part of the bitmap branch, so it is absent when there is no QR
            // image.
            VerticalSpacer(MarginValue(TravelTheme.spacing.medium2))
        }
    }
}
