package app.reservation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import app.reservation.data.CancelFee
import app.reservation.data.CancelPayment
import app.reservation.data.CancelPolicy2
import jp.co.valvilio.travel.andro.currency.YenSymbolAtEnd
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.tags.BookingStatus
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableList

/**
 * Declared nowhere in the tree; written from its caller (CancelPolicyBottomSheet's content, which names it by these
 * arguments): the fee's note ([bookmarkState], as CancelPolicyList draws a DefaultFeeInfo), the fee text and each cancel
 * policy (period and charge or percent).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun DefaultSurfaceContent(
    bookingStatus: BookingStatus,
    cancelDeadline: String?,
    hasFee: Boolean,
    feeText: String?,
    cancelPayment: CancelPayment,
    cancelFee: CancelFee?,
    cancelPolicyList: ImmutableList<CancelPolicy2>,
    bookmarkState: FeeInfo?,
    onPhoneClick: (String) -> Unit,
) {
    val spacing = TravelTheme.spacing
    val colors = TravelTheme.colors
    val typography = TravelTheme.typography
    Column(Modifier.fillMaxWidth().padding(horizontal = spacing.medium2, vertical = spacing.medium2)) {
        if (bookmarkState is DefaultFeeInfo) {
            TravelText(bookmarkState.text, Modifier.fillMaxWidth().testTag("cancelPolicyCancelFeeTextLabel"), colors.onCanvasPrimary, typography.bodySmall)
        }
        if (!feeText.isNullOrEmpty()) {
            TravelText(feeText, Modifier.fillMaxWidth().padding(top = spacing.medium1), colors.onCanvasPrimary, typography.bodySmall)
        }
        cancelPolicyList.forEach { policy ->
            Column(Modifier.fillMaxWidth().padding(top = spacing.medium1).testTag("cancelPolicyCancelPolicyItem")) {
                TravelText(
                    policy.cancelPeriod.orEmpty(),
                    Modifier.fillMaxWidth().testTag("cancelPolicyCancelPolicyItemCancelPeriodLabel"),
                    colors.onCanvasPrimary,
                    typography.bodySmall,
                )
                // A fixed charge is shown as the amount, otherwise the percent of the price.
                TravelText(
                    policy.cancelCharge?.format(YenSymbolAtEnd) ?: "${policy.cancelPercent ?: 0}%",
                    Modifier.fillMaxWidth().testTag("cancelPolicyCancelPolicyItemCancelChargeLabel"),
                    colors.onCanvasPrimary,
                    typography.labelMedium.copy(fontWeight = FontWeight.Bold),
                )
            }
        }
    }
}
