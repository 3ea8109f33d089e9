/*
 * Renders one coupon card of an overview list. The card is picked by index from the coupon list,
 * its price is formatted by the supplied formatter, and its clicks go to the supplied callbacks.
 */
package app.preview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.provider.CouponAcquisitionState
import provider.data.YadoCoupon

/**
 * Coupon list item.
 */
internal class CouponListItem(
    private val coupons: List<CouponAcquisitionState>,
    private val formatPrice: (Int?) -> String,
    private val onCouponDetailClick: (YadoCoupon) -> Unit,
    private val onCouponUseClick: (YadoCoupon) -> Unit,
    private val onCouponLinkClick: (CouponAcquisitionState) -> Unit
) {

    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // index must lie in 0 until coupons.size, otherwise this throws IndexOutOfBoundsException.
        val couponState = coupons[index]
        // The link callback gets the whole acquisition state rather than just the coupon. The test
        // tag ends with the coupon code, which makes it differ per coupon.
        CouponCard(
            state = couponState,
            priceText = formatPrice(couponState.coupon.price),
            onDetailClick = onCouponDetailClick,
            onUseClick = onCouponUseClick,
            onLinkClick = { onCouponLinkClick(couponState) },
            modifier = Modifier.testTag("providerDetailOverviewYadoCouponItem_${couponState.coupon.couponCode}"))
    }
}
