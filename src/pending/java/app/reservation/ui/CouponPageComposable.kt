/*
 * Previews the coupon page with sample data: four generated valid coupons and one invalid coupon
 * go into a ResultData that CouponPageContent renders together with title and description strings.
 */
package app.reservation.ui

import jp.co.valvilio.travel.andro.R

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.reservation.data.CouponResponse.CouponDetail
import jp.co.valvilio.travel.andro.reservation.data.CouponResponse.ResultData

@Preview
@Composable
private fun CouponPageComposable() {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        val couponList = mutableListOf<CouponDetail>()
        // Each index yields distinct values; for i = 1 the code is code1, the title gets 1
        // appended, and both amounts are 1000 + 1 = 1001.
        for (i in 1..4) {
            couponList.add(
                CouponDetail(
                    couponCode = "code".plus(i),
                    couponExpireDatetime = "2024/11/12 23:59",
                    couponTitle = "クーポン名".plus(i),
                    couponDiscountAmountMjph = Money(i.toLong().plus(1000).toBigDecimal()),
                    discountAmount = Money(i.toLong().plus(1000).toBigDecimal()),
                    couponDiscountWarning = "現在の予約金額より高くなります。"
                )
            )
        }
        // The invalid coupon and the applicable discount both use a flat 1000, below every
        // generated coupon amount of 1001 to 1004.
        val resultData = ResultData(
            invalidCoupons = CouponDetail(
                couponCode = "code",
                couponExpireDatetime = "",
                couponTitle = "remove".plus("クーポン名"),
                couponDiscountAmountMjph = Money(1000.toBigDecimal()),
                discountAmount = Money(1000.toBigDecimal()),
                couponDiscountWarning = ""
            ),
            rq6ApplicableDiscountAmount = Money(1000.toBigDecimal()),
            coupons = couponList,
            baseUrl = ""
        )
        // The description's BoldText placeholder is swapped for a second string resource, and the
        // back and navigation bar callbacks do nothing in the preview.
        CouponPageContent(
            title = stringResource(R.string.reservation_coupon_title),
            titleDescription = stringResource(R.string.reservation_coupon_title_description),
            description = stringResource(R.string.reservation_coupon_description).replace(
                "BoldText" to stringResource(R.string.reservation_coupon_description_bold_text)
            ),
            onBack = {},
            onTapNaviBar = {},
            resultData = resultData,
        )
    }
}
