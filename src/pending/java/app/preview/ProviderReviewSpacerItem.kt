/*
 * A stateless lazy-list item that inserts a vertical gap of the theme's extraLarge2 spacing,
 * called like a function with the item scope.
 */
package app.preview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

internal object ProviderReviewSpacerItem {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        VerticalSpacer(SizeValue(TravelTheme.spacing.extraLarge2))
    }
}
