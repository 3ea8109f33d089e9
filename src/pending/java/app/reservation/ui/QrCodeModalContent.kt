/*
 * Lays out a full-size QR code modal: a header that closes through onClose and whose title depends
 * on the QR type, then a shadowed card holding CouponView with the given title, subtitle and note,
 * with spacing above and below the card. The coupon and seat-information types share this layout
 * and differ only in the header title and in the type passed on to CouponView.
 */
package app.reservation.ui

import jp.co.valvilio.travel.andro.R

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.card.TravelCard
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class QrCodeModalContent(
    private val qrCodeType: QrCodeType,
    private val onClose: () -> Unit,
    private val qrCodeTitle: String,
    private val qrCodeSubtitle: String,
    private val qrCodeNote: String
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Converts a fixed 180.dp to whole pixels with the current density, not the real screen
        // width; at density 2.625 this gives 472.5, truncated to 472.
        val screenWidth = with(LocalDensity.current) {
            180.dp.toPx().toInt()
        }

        // The test tag embeds the string form of qrCodeType, so each type gets its own tag.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .testTag("qrCodeType${qrCodeType}")
        ) {
            val title: String
            // title is set in every branch, so adding a QrCodeType constant requires a branch here
            // before this compiles.
            when (qrCodeType) {
                QrCodeType.TYPE_COUPON_DISPLAY -> {
                    title = stringResource(R.string.rs_mobile_common_coupon)
                }

                QrCodeType.TYPE_SEAT_INFORMATION_DISPLAY -> {
                    title = stringResource(R.string.rsv_dp_seat_information_modal_title)
                }
            }

            TravelModalHeader(
                onClick = onClose,
                title = title,
                modifier = Modifier.testTag("qrCodeModalHeader")
            )
            VerticalSpacer(size = SizeValue(TravelTheme.spacing.medium2))
            // Inner padding is zero on all sides so CouponView reaches the card's edges, while the
            // outer medium3 padding insets the card from the column.
            TravelCard(
                content = {
                    CouponView(
                        qrCodeType = qrCodeType,
                        nameText = qrCodeTitle,
                        screenWidth = screenWidth,
                        couponUsageText = qrCodeSubtitle,
                        couponValidityText = qrCodeNote,
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        all = TravelTheme.spacing.medium3
                    ),
                shape = TravelTheme.radius.large,
                shadow = TravelTheme.shadow.high,
                padding = PaddingValues(
                    top = 0.dp,
                    bottom = 0.dp,
                    start = 0.dp,
                    end = 0.dp
                )
            )
            VerticalSpacer(size = SizeValue(TravelTheme.spacing.extraLarge1))
        }
    }
}
