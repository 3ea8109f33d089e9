/*
 * Renders a travel card inside a column: a coloured header with a title chosen by booking kind,
 * then a QR code built from content at the given size. The QR code is followed by a booking label
 * and a kind-specific note. If QR generation throws, a placeholder message of fixed minimum height
 * takes the place of all three. Everything is drawn by one ColumnScope operator, so the header and
 * body stack in the caller's column.
 */
package app.reservation.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.zxing.WriterException
import jp.co.valvilio.travel.andro.util.ImageHelperUtil
import app.reservation.ui.BookingType2 as AccommodationType2
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * kind chooses the title, label and note. content is the QR payload, and for DOMESTIC_HOTEL it is
 * also the visible label. subLabel and label are read only for BUS.
 */
class TravelCardContent(
    val kind: AccommodationType2,
    val content: String,
    val size: Int,
    val subLabel: String?,
    val label: String?,
) {

    /**
     * Declared as a ColumnScope extension member, so it can only be called where both a
     * ColumnScope receiver and this instance are in scope.
     */
    @Composable
    operator fun ColumnScope.invoke() {

        // Used as an expression, this when must cover every kind. A new kind will not compile
        // until it is handled here and in the two later when blocks.
        val title = when (kind) {
            AccommodationType2.DOMESTIC_HOTEL -> stringResource(
                R.string.hotel_stayInfo_cardTravelSection
            )

            AccommodationType2.BUS -> stringResource(
                R.string.ai_type_package
            )
        }

        // A WriterException or IllegalArgumentException turns into null, which selects the
        // placeholder branch below. Any other exception propagates.
        val bitmap: Bitmap? = try {
            ImageHelperUtil.createQrCode(content, size)
        } catch (e: WriterException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }

        // Header
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = TravelTheme.colors.primaryContainer,
                    shape = RectangleShape,
                )
                .padding(all = TravelTheme.spacing.medium3)
        ) {
            // Bold title on the primary container background.
            TravelText(
                text = title,
                style = TravelTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.Bold
                ),
                color = TravelTheme.colors.onCanvasPrimary,
            )
        }

        // content
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = TravelTheme.colors.canvasLow,
                    shape = RectangleShape,
                )
                .padding(
                    start = TravelTheme.spacing.medium3,
                    end = TravelTheme.spacing.medium3,
                    top = TravelTheme.spacing.extraLarge2,
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The QR image, label and note are shown only when generation succeeded.
            if (bitmap != null) {
                Image(
                    painter = BitmapPainter(bitmap.asImageBitmap()),
                    contentDescription = "",
                    modifier = Modifier.testTag("qrCodeContentImage"),
                )

                VerticalSpacer(size = SizeValue(TravelTheme.spacing.small3))
                // For BUS, a label "A12" with subLabel "Seat 3" gives "A12 (Seat 3)". An empty
                // subLabel counts as absent, giving just "A12". A null label with no subLabel
                // gives an empty string.
                val bookingIdLabel = when (kind) {
                    AccommodationType2.DOMESTIC_HOTEL -> content
                    AccommodationType2.BUS -> {
                        val sub = subLabel?.ifEmpty { null }
                        val lab = label
                        if (sub != null) {
                            "$lab ($sub)"
                        } else {
                            lab.orEmpty()
                        }
                    }
                }

                // Centred bold text, tagged so tests can find the label.
                TravelText(
                    text = bookingIdLabel,
                    modifier = Modifier.testTag("qrCodeBookingIdLabel"),
                    style = TravelTheme.typography.bodyMedium.copy(
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    ),
                    color = TravelTheme.colors.onCanvasPrimary,
                )
                // These two spacers add a gap of large2 plus large1 before the note.
                VerticalSpacer(size = SizeValue(TravelTheme.spacing.large2))
                VerticalSpacer(size = SizeValue(TravelTheme.spacing.large1))

                // The note's own padding adds further horizontal and vertical space around the
                // text.
                TravelText(
                    text = when (kind) {
                        AccommodationType2.DOMESTIC_HOTEL -> {
                            stringResource(R.string.hr_reservation_hotel_heading)
                        }

                        AccommodationType2.BUS -> {
                            stringResource(2131886209)
                        }
                    },
                    modifier = Modifier.padding(
                        horizontal = TravelTheme.spacing.medium3,
                        vertical = TravelTheme.spacing.large2,
                    ),
                    style = TravelTheme.typography.bodySmall,
                    color = TravelTheme.colors.onCanvasPrimary,
                    textAlign = TextAlign.Center,
                )

            } else {
                // Keeps room for the missing QR code
                Box(modifier = Modifier.defaultMinSize(minHeight = 316.dp)) {
                    // Secondary-coloured text centred inside the box, padded horizontally like the
                    // rest of the card.
                    TravelText(
                        text = stringResource(2131886210),
                        modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium3),
                        color = TravelTheme.colors.onCanvasSecondary,
                        style = TravelTheme.typography.bodySmall,
                        arrangement = Arrangement.Center,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
