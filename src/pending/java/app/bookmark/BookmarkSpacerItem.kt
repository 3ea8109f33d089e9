/*
 * Composable lazy-list item that draws nothing but a vertical spacer whose height is the theme's
 * medium1 spacing.
 */
package app.bookmark

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui2.SizeValue
import app.ui2.Spacers
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

internal object BookmarkSpacerItem {

    @Composable
    operator fun LazyItemScope.invoke() {
        val heightValue = SizeValue(size = TravelTheme.spacing.medium1)
        Spacers.VerticalSpacer(height = heightValue)
    }
}
