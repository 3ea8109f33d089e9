/*
 * Supplies a ready lambda for a lazy list item slot that adds vertical space of the theme's
 * extraLarge2 spacing.
 */
package app.preview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

internal val SpacerItem: @Composable LazyItemScope.() -> Unit = {
    VerticalSpacer(SizeValue(TravelTheme.spacing.extraLarge2))
}
