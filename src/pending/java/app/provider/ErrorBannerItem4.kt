/*
 * Lazy list item that draws an error banner between two spacers, both of the theme's medium3
 * height.
 */
package app.provider

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.resources.stringResource
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

object ErrorBannerItem4 : Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(
        item: LazyItemScope,
        p1: Composer?,
        p2: Int
    ) {

                VerticalSpacer(size = SizeValue.Desired(TravelTheme.spacing.medium3))
                // The text comes from a fixed string resource id, so nothing passed to the item
                // changes what the banner says.
                ShowErrorBanner(message = stringResource(2131886772))
                VerticalSpacer(SizeValue.Desired(TravelTheme.spacing.medium3))
    }

}
