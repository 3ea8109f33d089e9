/*
 * Supplies a lazy-list item that holds only a vertical spacer sized to the theme's large2 spacing.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

internal object VerticalSpacerItem {
    @Composable
    fun LazyItemScope.invoke() {
        VerticalSpacer(
            size = SizeValue(TravelTheme.spacing.large2),
        )
    }
}
