/*
 * Draws four fixed coupon rows into a column, each with an icon, a title and a price, with a small
 * vertical spacer between each pair. Every row's Money takes hotelName as its currency, so
 * hotelName must be set before this content is drawn.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui2.Spacers
import app.ui2.SizeValue
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.Diamond
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Coupon
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Furusato
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class CouponListContent(val hotelName : String?) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(cardScope: ColumnScope) {
        // If hotelName is null, hotelName!! throws NullPointerException on this first row, before
        // any later row is reached. Only this row passes Color.Unspecified as surfaceColor; the
        // others leave that argument to CouponListItem's default.
        CouponListItem(iconResource = IconResource.ImageVector(Icons.Colored.Diamond), title = "Example Rewards 会員割引", price = Money(amount = 10000.0, currency = hotelName!!), surfaceColor = Color.Unspecified)
        // The gaps take the theme's small2 spacing, so changing that theme value changes every gap
        // between rows.
        Spacers.VerticalSpacer(size = SizeValue.Specific(TravelTheme.spacing.small2))
        CouponListItem(iconResource = IconResource.ImageVector(Icons.Outlined.Furusato), title = "ふるさと納税宿泊券", price = Money(amount = 8000.0, currency = hotelName!!))
        Spacers.VerticalSpacer(size = SizeValue.Specific(TravelTheme.spacing.small2))
        CouponListItem(iconResource = IconResource.ImageVector(Icons.Outlined.Coupon), title = "カード限定 初回ご宿泊のお客様限定十五文十五文十五文十五文十五文十五文十五文十五文", price = Money(amount = 10000.0, currency = hotelName!!))
        Spacers.VerticalSpacer(size = SizeValue.Specific(TravelTheme.spacing.small2))
        CouponListItem(iconResource = IconResource.ImageVector(Icons.Outlined.Coupon), title = "カード限定オンラインカード限定3%割", price = Money(amount = 10000.0, currency = hotelName!!))
    }
}
