/*
 * Fills a column with the mobile coupon page for one coupon, using fixed title, hotel subtitle and
 * validity strings and forwarding closing to onDismiss.
 */
package app.reservation.ui

import jp.co.valvilio.travel.andro.R

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.reservation.data.CouponResponse.ResultData

class CouponBottomSheetContent(
    private val couponData: ResultData,
    private val onDismiss: () -> Unit,
    private val couponContent: (ResultData, () -> Unit) -> Unit,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The couponContent lambda ignores the ResultData that CouponPageContent passes in and
        // always sends the constructor's couponData with the close callback; onClose is remembered
        // with onDismiss as key, so it is rebuilt only when a new onDismiss arrives.
        CouponPageContent(
            pageTitle = stringResource(R.string.rsv_mobile_coupon_title),
            subTitle = stringResource(R.string.rs_mobile_hotel_title),
            dateOfUse = stringResource(R.string.rsv_mobile_coupon_validity),
            resultData = couponData,
            couponContent = { resultData, callCloseFullScreen ->
                couponContent(couponData, callCloseFullScreen)
            },
            modifier = Modifier.testTag("reservationMobileCouponContentColumn"),
            onClose = remember(onDismiss) { { onDismiss() } }
        )
    }
}
