/*
 * Builds sample coupon data and renders CouponPageContent with it across the full screen. Four
 * numbered coupons form the list, and a separate coupon fills bestCouponDetail. Both callbacks are
 * empty lambdas, so taps on the page do nothing.
 */
package app.reservation.ui

import jp.co.valvilio.travel.andro.R

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import java.math.BigDecimal
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.reservation.data.CouponResponse

object CouponPagePreview {

    @Composable
    fun Preview() {
        Column(modifier = Modifier.fillMaxSize()) {
            val input = mutableListOf<CouponResponse.CouponDetail>()
            // The loop runs for i = 1..4, so the third entry is code3 with name suffix 3 and both
            // prices at 1003.
            for (i in 1..4) {
                input.add(
                    CouponResponse.CouponDetail(
                        code = "code$i",
                        endDate = "2024/11/12 23:59",
                        name = "クーポン名$i",
                        unusedPrice = Money(BigDecimal.valueOf((1000 + i).toLong())),
                        price = Money(BigDecimal.valueOf((1000 + i).toLong())),
                        expanded = null
                    )
                )
            }


            // Every amount here is 1000, and unlike the list entries this coupon passes an empty
            // string rather than null for expanded, plus an empty endDate.
            val input2 = CouponResponse.ResultData(
                bestCouponDetail = CouponResponse.CouponDetail(
                    code = "code",
                    endDate = "",
                    name = "removeクーポン名",
                    unusedPrice = Money(BigDecimal.valueOf(1000)),
                    price = Money(BigDecimal.valueOf(1000)),
                    expanded = ""
                ),
                couponDiscountPrice = Money(BigDecimal.valueOf(1000)),
                couponList = input,
                codeError = ""
            )


            // The warning, start and end texts are looked up from string resources on each
            // composition.
            CouponPageContent(
                couponWarning = stringResource(R.string.coupon_page_coupon_warning),
                startText = stringResource(R.string.coupon_page_coupn_available_for_use),
                endText = stringResource(R.string.coupon_page_coupon_select),
                resultData = input2,
                onApplyCoupon = {},
                onNavigateToLogin = {},
            )
        }
    }
}
