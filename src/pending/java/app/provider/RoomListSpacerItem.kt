/*
 * Adds a medium3-sized vertical gap as a lazy list item. Because invoke is a LazyItemScope
 * extension and not an operator, it is called by name from an item block.
 */
package app.provider

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui2.SizeValue
import app.design.sheets.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

internal object RoomListSpacerItem {
    @Composable
    fun LazyItemScope.invoke() {
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium3))
    }
}
