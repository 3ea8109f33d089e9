/*
 * Builds and shows the refund message for a cancellation as a single styled text. It picks the
 * refund amount for the current room or for all rooms. It then chooses between an amount-bearing
 * message, with the amount passed for bold styling, and a plain no-refund message.
 */
package app.cancelcharge

import jp.co.valvilio.travel.andro.R

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.currency.YenSymbolAtEnd
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import app.reservation.data.Booking3
import java.math.BigDecimal

@Composable
internal fun AnimatedVisibilityScope.RefundContent(
    showRefundAmount: Boolean,
    refundInfo: Booking3,
    hasRefundAmount: Boolean
) {
    // A missing amount on either path counts as zero, which routes to the no-refund message below.
    val refundAmount = if (showRefundAmount) {
        refundInfo.currentRoomRefundAmount ?: Money(BigDecimal.ZERO)
    } else {
        refundInfo.allRoomsRefundAmount ?: Money(BigDecimal.ZERO)
    }
    val refundMessage = run {
        // The > operator uses BigDecimal.compareTo, which ignores scale, so an amount of 0.00
        // counts as zero. Negative amounts also take the else branch.
        if (refundAmount.amount > BigDecimal.ZERO) {
            val refundAmountStr = refundAmount.format(YenSymbolAtEnd)
            val textId = if (hasRefundAmount) {
                R.string.res_checkin_cancel_refund_detail3
            } else {
                R.string.res_checkin_cancel_refund_detail2
            }
            // The RefundAmount token in the chosen text is replaced by the amount formatted with
            // the yen symbol after the number. hasRefundAmount only selects which of the two
            // wordings is used.
            val messageText = stringResource(textId).replace("RefundAmount" to refundAmountStr)

            val regularSpanStyle = TravelTheme.typography.labelMedium
                .copy(color = TravelTheme.colors.onCanvasPrimary)
                .toSpanStyle()
            val refundAmountSpanStyle = TravelTheme.typography.labelMedium
                .copy(color = TravelTheme.colors.onCanvasPrimary, fontWeight = FontWeight.Bold)
                .toSpanStyle()

            // highlightMatch receives the finished message, the same formatted string as its
            // target, and the regular and bold span styles. The target must therefore stay the
            // identical refundAmountStr used in the replacement above.
            highlightMatch(
                messageText,
                targetText = refundAmountStr,
                fullTextStyle = regularSpanStyle,
                targetTextStyle = refundAmountSpanStyle
            )
        } else {
            val regularSpanStyle = TravelTheme.typography.labelMedium
                .copy(color = TravelTheme.colors.onCanvasPrimary)
                .toSpanStyle()
            buildAnnotatedString {
                withStyle(regularSpanStyle) {
                    append(stringResource(R.string.res_checkin_cancel_refund_detail1))
                }
            }
        }
    }
    TravelText(
        text = refundMessage,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = TravelTheme.spacing.medium2,
                top = TravelTheme.spacing.small3,
                end = TravelTheme.spacing.medium2
            )
            .testTag("cancelConfirmPaymentMethodCardRefundMessageLabel"),
    )
}
