/*
 * Draws a fixed gift notice with an outlined gift icon as a stateless lazy-list item, using the
 * same layout as the coupon notice.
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
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Gift
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

private object GiftInfoItem : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {
        // The medium2 spacer separates the notice from the preceding item.
        VerticalSpacer(spacing = SizeValue(TravelTheme.spacing.medium2))
        TravelText(
            text = stringResource(id = R.string.bookinggift_notice),
            textStyle = TravelTheme.typography.bodyMedium,
            textColor = TravelTheme.colors.onCanvasPrimary,
            textAlign = Alignment.CenterVertically,
            icon = IconResource.ImageVector(Icons.Outlined.Gift),
        )
        // Unlike the coupon notice, a small3 spacer also follows the text, leaving room before the
        // next item.
        VerticalSpacer(spacing = SizeValue(TravelTheme.spacing.small3))
    }
}
