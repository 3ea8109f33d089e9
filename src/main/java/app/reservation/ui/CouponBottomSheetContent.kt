package app.reservation.ui

import jp.co.valvilio.travel.andro.R

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.reservation.data.CouponResponse.ResultData
import jp.co.valvilio.travel.andro.currency.Money

/**
 * Source form of the compiled sheet body, as MobileCouponScreen calls it. Column-scoped body for the coupon sheet, with fixed title, subtitle and validity strings.
 */
@Composable
fun ColumnScope.CouponBottomSheetContent(
    location: ResultData?,
    onClose: () -> Unit,
    onCouponSelected: (String, String, Money) -> Unit,
) {
    run {
        val couponData = location
        val onDismiss = onClose
        // The resultData handed back by CouponPageContent is ignored; couponContent always
        // receives the couponData this instance was built with. remember(onDismiss) keeps one
        // close lambda until onDismiss changes.
        CouponPageContent(
            headerString = stringResource(R.string.rsv_mobile_coupon_title),
            subtitle1Label = stringResource(R.string.rs_mobile_hotel_title),
            subtitle2Label = stringResource(R.string.rsv_mobile_coupon_validity),
            data = couponData,
            // Source form: the compiled content passed a coupon-content callback; the page applies through CouponApplyHandler.
            applyWithCoupon = CouponApplyHandler(onCouponSelected, couponData),
            modifier = Modifier.testTag("reservationMobileCouponContentColumn"),
            onShowCouponList = remember(onDismiss) { { onDismiss() } }
        )
    }
}
