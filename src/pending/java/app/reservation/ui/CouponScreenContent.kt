/*
 * Composable content lambda that renders one of two coupon screens with the same captured
 * arguments, chosen by variant.
 */
package app.reservation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.sheet.SheetState
import jp.co.valvilio.travel.andro.reservation.data.CouponResponse

class CouponScreenContent(
    private val resultData: CouponResponse.ResultData,
    private val onApplyWithCoupon: Function3<Any?, Any?, Any?, Unit>,
    private val onDismiss: () -> Unit,
    private val sheetState: SheetState,
    private val modifier: Modifier,
    // Composition flags of the call being restarted
    private val changed: Int,
    private val defaultFlags: Int,
    private val variant: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Variant 0 shows HometownTaxCouponScreen and every other value falls to
        // MobileCouponScreen, so both screens get the same apply callback, dismiss callback, sheet
        // state and modifier.
        when (variant) {
            0 -> HometownTaxCouponScreen(
                resultData = resultData,
                onApplyWithCoupon = onApplyWithCoupon,
                onDismiss = onDismiss,
                sheetState = sheetState,
                modifier = modifier
            )

            else -> MobileCouponScreen(
                resultData = resultData,
                onApplyWithCoupon = onApplyWithCoupon,
                onDismiss = onDismiss,
                sheetState = sheetState,
                modifier = modifier
            )
        }
    }
}
