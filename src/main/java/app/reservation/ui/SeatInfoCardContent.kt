/*
 * Renders one seat's card: an optional member-number label, the seat name, and then either the
 * bottom view alone or a QR area driven by an observed UI state. With no reservation code the QR
 * area is skipped. Otherwise the state picks an error message, a loading placeholder, or a QR
 * image decoded from a Base64 payload followed by the same bottom view. The constructor values go
 * to the child views unchanged, and only uiState can change over time.
 */
package app.reservation.ui

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.reservation.data.Carrier
import app.reservation.data.DpBooking
import app.reservation.data.Seats
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlin.text.startsWith

/**
 * uiState is read during composition, so each new value recomposes this card and re-evaluates the
 * QR branch.
 */
class SeatInfoCardContent(
    private val reservationCode: String?,
    private val seatName: String?,
    private val statusInfo: DpBooking,
    private val actionsState: List<Seats>?,
    private val seatInfoModel: Carrier?,
    private val qrModel: Seats?,
    private val index: Long?,
    private val uiState: State<ComposeMarker>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(TravelTheme.colors.primaryContainer)
                .padding(TravelTheme.spacing.medium3),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = {
                if (index != null) {
                    // Shown only when index is non-null; the label text is the resolved string
                    // resource passed through the replace extension with the pair "Index" to
                    // index.
                    TravelText(
                        stringResource(2131887928).replace("Index" to index),
                        Modifier.testTag("rsvDpSeatInformationMemberNoLabel"),
                        TravelTheme.colors.onCanvasSecondary,
                        TravelTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold),
                    )
                }

                TravelText(
                    seatName ?: "",
                    Modifier
                        .padding(top = TravelTheme.spacing.small2)
                        .testTag("rsvDpSeatInformationNameLabel"),
                    TravelTheme.colors.onCanvasPrimary,
                    TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                )

                if (reservationCode.isNullOrEmpty()) {
                    // A null or empty reservationCode, for example "", takes this branch and never
                    // reads uiState, so no QR image, loading box or error box appears.
                    VerticalSpacer(SizeValue(TravelTheme.spacing.medium3))

                    BottomView(
                        seatInfo = qrModel,
                        chipFilters = actionsState,
                        carrier = seatInfoModel,
                    )
                } else {
                    // Any state other than the three handled below renders nothing in this area,
                    // leaving only the labels above.
                    when (val state = uiState.value) {
                        is ErrorState -> Box(
                            modifier = Modifier.height(544.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            // The error text is centered in a box of the same 544.dp height as the
                            // loading box, so switching between these two states keeps the card
                            // the same size.
                            TravelText(
                                stringResource(2131886210),
                                Modifier
                                    .padding(TravelTheme.spacing.medium3)
                                    .testTag("rsvDpSeatInformationQrCodeErrorLabel"),
                                TravelTheme.colors.onCanvasSecondary,
                                TravelTheme.typography.bodySmall,
                                arrangement = Arrangement.Center,
                                textAlign = TextAlign.Center,
                            )
                        }

                        is CouponRequest -> Box(
                            modifier = Modifier.height(544.dp),
                        ) {
                            // In the CouponRequest state the placeholder fills the whole
                            // fixed-height box with the background color.
                            ReservationStateLoading(
                                Modifier
                                    .fillMaxSize()
                                    .background(TravelTheme.colors.background)
                            )
                        }

                        is CouponLoadedState -> {
                            // state.pdf must hold a non-null String here; any other value makes
                            // this cast throw during composition.
                            val base64String = state.pdf as String

                            // Payloads starting with "Header" or "Error" carry no image
                            val bitmap =
                                if (base64String.startsWith("Header") ||
                                    base64String.startsWith("Error")
                                ) {
                                    null
                                } else {
                                    try {
                                        // Base64.decode throws IllegalArgumentException on
                                        // malformed input, which the catch below turns into a null
                                        // bitmap.
                                        val decodedBytes = Base64.decode(base64String, Base64.DEFAULT)
                                        // decodeByteArray returns null when the bytes are not a
                                        // decodable image, and the safe call keeps that null
                                        // instead of failing.
                                        BitmapFactory.decodeByteArray(
                                            decodedBytes,
                                            0,
                                            decodedBytes.size
                                        )?.asImageBitmap()
                                    } catch (e: Exception) {
                                        null
                                    }
                                }

                            // QrcodeView is still called with null content when decoding failed or
                            // the payload was a Header or Error string, so it must cope with a
                            // missing image.
                            QrcodeView(
                                subtitle = seatName,
                                dpBookingInfo = statusInfo,
                                content = bitmap,
                                chipFilters = actionsState,
                                carrier = seatInfoModel
                            )

                            // The bottom view appears in both the no-code branch and the loaded
                            // branch, but not in the loading or error states.
                            BottomView(
                                seatInfo = qrModel,
                                chipFilters = actionsState,
                                carrier = seatInfoModel,
                            )
                        }
                    }
                }
            },
        )
    }
}
