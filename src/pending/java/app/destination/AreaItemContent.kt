/*
 * Renders one row of an area list inside a lazy list. The row shows the area's name and is tinted
 * with the primary container colour when its path id matches the first selected path id. It shows
 * a chevron only when the area has sub-areas, and a tap runs onClick, onSelect and onNavigate in
 * that order.
 */
package app.destination

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.common.extension.replaceOne
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemDefaults
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemDividerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemGeneric
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.search.data.Area
import jp.co.valvilio.travel.andro.search.data.AreaType

/**
 * The same areaType is passed unchanged to both onSelect and onNavigate, so callers learn which
 * group the tapped area came from.
 */
class AreaItemContent(
    private val areas: List<Area>,
    private val selectedPathIds: List<String>,
    private val onClick: () -> Unit,
    private val onSelect: (Area, AreaType) -> Unit,
    private val areaType: AreaType,
    private val onNavigate: (Area, AreaType) -> Unit,
) {

    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // The index comes from the lazy list and must lie within areas, since direct indexing
        // throws when it is out of range.
        val area = areas[index]
        TravelListItemGeneric(
            modifier = Modifier.testTag("destinationSection{Item}Button".replaceOne(area.name)),
            title = area.name,
            // The first selected path id marks the highlighted row.
            colors = if (area.pathId == selectedPathIds.getOrElse(0) { "" }) {
                TravelListItemDefaults.itemColors().copy(TravelTheme.colors.primaryContainer)
            } else {
                // All other rows keep the default item colours.
                TravelListItemDefaults.itemColors()
            },
            dividerStyle = TravelListItemDividerStyle.Bottom(TravelTheme.spacing.medium2),
            trailing = if (area.areas != null) IconResource.ImageVector(Icons.Outlined.ChevronRight) else null,
            onClick = {
                onClick()
                onSelect(area, areaType)
                onNavigate(area, areaType)
            },
        )
    }
}
