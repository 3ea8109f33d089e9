/*
 * Draws one area row in a lazy list, picked by index. It shows a chevron when the area has
 * sub-areas and uses a highlighted container when the area's combined path id for this layer is
 * among the selected entries of the chip filter state. Clicking the row hands the area to
 * onAreaClick.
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
import jp.co.valvilio.travel.andro.search.data.AreaLayer
import jp.co.valvilio.travel.andro.search.data.buildCombinedPathId
import app.motion.ChipFilterState

class AreaListItemContent(
    private val areas: List<Area>,
    private val selectedCount: Int,
    private val pathIds: ChipFilterState,
    private val layer: AreaLayer,
    private val onAreaClick: (Area) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        with(scope) {
            // index must lie within areas, or this lookup throws.
            val area = areas[index]
            val style = TravelListItemDividerStyle.Bottom(TravelTheme.spacing.medium2)
            TravelListItemGeneric(
                label = area.name,
                modifier = Modifier.testTag(replaceOne("destinationSubSection{Item}Button", area.name)),
                iconResource = if (area.areas != null) IconResource.ImageVector(Icons.Outlined.ChevronRight) else null,
                colors =
                    when {
                        // Only entries from position 1 up to selectedCount, exclusive, are
                        // searched, so position 0 is never matched. With selectedCount 3,
                        // positions 1 and 2 are checked. With selectedCount 1, the range is empty
                        // and nothing is highlighted. The id compared is built for this list's
                        // layer, so the same area can match differently on another layer.
                        selectedCount >= 1 &&
                            pathIds.subList(1, selectedCount).contains(area.buildCombinedPathId(layer)) ->
                            TravelListItemDefaults.itemColors().copy(
                                containerColor = TravelTheme.colors.primaryContainer,
                            )

                        else -> TravelListItemDefaults.itemColors()
                    },
                dividerStyle = style,
                onClick = { onAreaClick(area) },
            )
        }
    }
}
