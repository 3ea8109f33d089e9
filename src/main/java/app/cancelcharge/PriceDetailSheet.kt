package app.cancelcharge

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.reservation.data.CancelPayment
import app.reservation.data.CancelPolicy2
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.currency.YenSymbolAtEnd
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.tags.BookingStatus
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Declared nowhere in the tree; written from its caller (cancel confirm's price area): the cancel
 * fee text and each cancel policy (period and charge or percent) in a bottom sheet. Closing hides
 * the sheet, then tells the caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PriceDetailSheet(
    sheetState: SheetState,
    priceDetails: ImmutableList<CancelPolicy2>?,
    cancellable: Boolean?,
    currencyCode: String?,
    cancelAmount: String?,
    bookingPrice: CancelPayment?,
    bookingStatus: BookingStatus?,
    callPhoneNumber: (String) -> Unit,
    coroutineScope: CoroutineScope,
    onCloseClicked: () -> Unit,
) {
    val spacing = TravelTheme.spacing
    val colors = TravelTheme.colors
    val typography = TravelTheme.typography
    ModalBottomSheet(
        onDismissRequest = { coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { onCloseClicked() } },
        modifier = Modifier.testTag("cancelConfirmCancelPriceDetailBottomSheet"),
        sheetState = sheetState,
        containerColor = colors.canvasLow,
    ) {
        Column(Modifier.fillMaxWidth().padding(horizontal = spacing.medium2, vertical = spacing.medium2)) {
            TravelText(
                stringResource(R.string.reservation_cancel_policy_bottom_sheet_title),
                Modifier.fillMaxWidth(),
                colors.onCanvasPrimary,
                typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
            )
            if (!cancelAmount.isNullOrEmpty()) {
                TravelText(
                    cancelAmount,
                    Modifier.fillMaxWidth().padding(top = spacing.medium1).testTag("cancelPolicyCancelFeeTextLabel"),
                    colors.onCanvasPrimary,
                    typography.bodySmall,
                )
            }
            priceDetails?.forEach { policy ->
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
}
