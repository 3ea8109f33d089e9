/*
 * Draws a fixed notice about the coupon number, with an outlined coupon icon, as a lazy-list item.
 * It is an object because it holds no state, so the same instance can be reused in every list.
 */
package app.preview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Coupon
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

private object CouponInfoItem : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {
        // The medium2 spacer separates the notice from the item above, and nothing is added below
        // it.
        VerticalSpacer(spacing = SizeValue(TravelTheme.spacing.medium2))
        TravelText(
            text = stringResource(id = R.string.bookingcoupon_couponnumber_notice),
            textStyle = TravelTheme.typography.bodyMedium,
            textColor = TravelTheme.colors.onCanvasPrimary,
            textAlign = Alignment.CenterVertically,
            icon = IconResource.ImageVector(Icons.Outlined.Coupon),
        )
    }
}
