/*
 * Draws one tab entry, picked by index from entries, as an icon above a one-line label. Both are
 * tinted primary when the entry is the selected item and onCanvasPrimary otherwise. Each layout
 * pass writes the column's measured width into remembered state, and the selected entry's
 * indicator bar takes its width from that value. Clicking anywhere on the column passes the entry
 * to onSelect.
 */
package app.search.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.home.ui.HomeService
import kotlin.enums.EnumEntries

/**
 * Item content of the tab row: icon, label and, for the selected item,
 * an indicator bar under the label sized from the measured item width.
 */
internal class TabItemContent(
    private val entries: EnumEntries<HomeService>,
    private val selectedItem: HomeService,
    private val onSelect: (HomeService) -> Unit,
) {
    /**
     * index comes from the lazy list and is used straight away to pick the entry; itemScope is not
     * read.
     */
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // entries is a List, so an index outside its range throws IndexOutOfBoundsException.
        val item = entries[index]
        val itemColor = if (selectedItem == item) {
            TravelTheme.colors.primary
        } else {
            TravelTheme.colors.onCanvasPrimary
        }
        // Width of the laid out item, used to size the selection indicator.
        val boxWidth = remember { mutableStateOf(0.dp) }
        // Density turns the pixel width reported by layout into dp before it is stored.
        val density = LocalDensity.current
        Column(
            modifier = Modifier
                .sizeIn(minWidth = 44.dp, maxWidth = 100.dp)
                .clickable { onSelect(item) }
                .onGloballyPositioned {
                    // Changing this state recomposes the item. On the first composition the value
                    // is still 0.dp, so the indicator is first sized from that value and takes the
                    // measured width only after layout reports it.
                    boxWidth.value = with(density) {
                        it.size.width.toDp()
                    }
                }
                .testTag(item.tag),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TravelIcon(
                icon = IconResource.ImageVector(item.icon),
                modifier = Modifier.padding(
                    top = TravelTheme.spacing.small3,
                    bottom = TravelTheme.spacing.small2,
                ),
                size = TravelTheme.iconSize.large1,
                tint = itemColor,
            )
            TravelText(
                text = stringResource(item.titleResId),
                modifier = Modifier.padding(
                    bottom = TravelTheme.spacing.small2,
                ),
                maxLines = 1,
                color = itemColor,
                style = TravelTheme.typography.labelMedium,
                overflow = TextOverflow.Ellipsis,
            )
            // The same equality test that chose the tint, so only the selected entry draws the
            // bar.
            if (selectedItem == item) {
                // For a column measured at 80.dp, the bar is 80.dp minus small3 minus small2 wide.
                // sizeIn keeps the measured width between 44.dp and 100.dp. The clip rounds only
                // the top corners, at 100 percent.
                Box(
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            end = 0.dp,
                            top = 3.dp,
                            bottom = 0.dp,
                        )
                        .width(boxWidth.value - TravelTheme.spacing.small3 - TravelTheme.spacing.small2)
                        .height(3.dp)
                        .clip(RoundedCornerShape(topStartPercent = 100, topEndPercent = 100))
                        .background(TravelTheme.colors.primary, RectangleShape),
                )
            } else {
                // The selected branch takes 3.dp of top padding plus a 3.dp bar, 6.dp in total, so
                // this spacer gives every entry the same height.
                Spacer(modifier = Modifier.height(6.dp))
            }
        }
    }
}
