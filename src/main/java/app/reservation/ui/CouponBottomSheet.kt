/*
 * Builds the content of a column-scoped coupon sheet from three localized texts and the coupon
 * result data, and hands them to CouponPageContent. Applying a coupon goes through
 * CouponApplyHandler, so onApply runs only when the reservation id, code and price are all
 * present.
 */
package app.reservation.ui

import jp.co.valvilio.travel.andro.R

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.reservation.data.CouponResponse

class CouponBottomSheet(
    val onApply: (String, String, Money) -> Unit,
    val resultData: CouponResponse.ResultData?,
    val onDismiss: () -> Unit,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        val title = stringResource(R.string.text_reservation_coupon)
        val description = stringResource(R.string.text_reservation_coupon_description)
        // The notes resource and the bold-notes resource are joined through the project's replace
        // extension, keyed by the literal "BoldText".
        val notes: String = stringResource(
            R.string.text_reservation_coupon_notes
        ).replace("BoldText" to stringResource(R.string.text_reservation_coupon_notes_bold))
        CouponPageContent(
            headerString = title,
            subtitle1Label = description,
            subtitle2Label = notes,
            modifier = Modifier.testTag("reservationHomeTaxCouponContentColumn"),
            data = resultData,
            applyWithCoupon = CouponApplyHandler(onApply, resultData),
            onShowCouponList = { onDismiss() },
        )
    }
}
