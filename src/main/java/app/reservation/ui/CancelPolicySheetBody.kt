package app.reservation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.reservation.data.CancelFee
import app.reservation.data.CancelPayment
import app.reservation.data.CancelPolicy2
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.tags.BookingStatus
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Declared nowhere in the tree; the source form of the sheet's compiled content (CancelPolicySection, its slot
 * CancelPolicyContent2), named as CancelPolicyBottomSheet calls it. The compiled slots: [hasFee] is the booking's
 * cancellable flag, [feeText] the reason it can't be cancelled, [cancelDeadline] the hotel's phone number that the
 * contact button hands to [onPhoneClick]. The policies scroll above; a booked stay that can't be cancelled shows its
 * reason over them and, with a number, the contact button below.
 */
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
    val context = LocalContext.current
    Column {
        Column(Modifier.fillMaxWidth().weight(1f)) {
            val scrollState = rememberScrollState()
            val state = buildCancelPolicyState(context, cancelPayment, cancelFee, cancelPolicyList, bookingStatus, bookmarkState)
            CancelPolicyView(
                state.cancelCardInfoList.toImmutableList(),
                state.cancelFeeItem,
                Modifier.fillMaxSize().verticalScroll(scrollState).applyScrollState(scrollState),
            ) {
                when (bookingStatus) {
                    is BookingStatus.Booked ->
                        if (hasFee || feeText.isNullOrEmpty()) VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
                        else CancelPolicyUnavailableReason(feeText, Modifier.testTag("cancelUnavailableReason"))
                    is BookingStatus.Canceled, is BookingStatus.Used -> VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
                    BookingStatus.Unknown -> Unit
                }
            }
        }
        if (bookingStatus is BookingStatus.Booked && !hasFee && !cancelDeadline.isNullOrEmpty()) {
            Column(
                Modifier.fillMaxWidth()
                    .shadow(TravelTheme.shadow.topShadow)
                    .background(TravelTheme.colors.canvasLow)
                    .padding(top = TravelTheme.spacing.small3, bottom = TravelTheme.spacing.medium3),
            ) {
                TravelFilledButton(
                    textString = stringResource(R.string.string_7f1200c5),
                    onClick = { onPhoneClick(cancelDeadline) },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = TravelTheme.spacing.medium2)
                        .testTag("cancelPolicyContactHotelBtn"),
                    size = ButtonSize.Large,
                )
            }
        }
    }
}
