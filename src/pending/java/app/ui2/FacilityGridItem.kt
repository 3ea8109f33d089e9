/*
 * Renders the given item list as a FacilityGrid inside a lazy-list item, using the theme's medium
 * body style, bottom content padding and horizontal and vertical padding around the grid at full
 * width.
 */
package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.common.ItemList
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

internal class FacilityGridItem(
    private val facilities: ItemList,
) {
    @Composable
    fun LazyItemScope.invoke() {
        // The list itself is passed as getKey, while its size gives the item count.
        FacilityGrid(
            items = facilities.size,
            getKey = facilities,
            textStyle = TravelTheme.typography.bodyMedium,
            contentPadding = PaddingValues(bottom = TravelTheme.spacing.small3),
            modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium2, vertical = TravelTheme.spacing.medium3),
            widthFraction = 1f,
        )
    }
}
