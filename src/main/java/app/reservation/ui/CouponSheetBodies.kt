package app.reservation.ui

import jp.co.valvilio.travel.andro.R

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.reservation.data.CouponResponse

/*
 * The mobile coupon sheet's body as MobileCouponScreen calls it. Its compiled form in pending (the
 * class CouponBottomSheetContent) calls a CouponPageContent of another version; this gives the same
 * strings and tag, with the apply handler of the hometown-tax sheet (CouponBottomSheet), to the
 * built CouponPageContent.
 */

/** The mobile coupon sheet: title, hotel subtitle and validity. */
@Composable
fun ColumnScope.CouponBottomSheetContent(
    resultData: CouponResponse.ResultData?,
    onClose: () -> Unit,
    onCouponSelected: (String, String, Money) -> Unit,
) {
    CouponPageContent(
        headerString = stringResource(R.string.rsv_mobile_coupon_title),
        subtitle1Label = stringResource(R.string.rs_mobile_hotel_title),
        subtitle2Label = stringResource(R.string.rsv_mobile_coupon_validity),
        data = resultData,
        applyWithCoupon = CouponApplyHandler(onCouponSelected, resultData),
        modifier = Modifier.testTag("reservationMobileCouponContentColumn"),
        onShowCouponList = remember(onClose) { { onClose() } },
    )
}
