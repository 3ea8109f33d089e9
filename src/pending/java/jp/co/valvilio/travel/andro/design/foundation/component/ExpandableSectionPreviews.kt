/*
 * Previews an expandable group of seven selectable chips in light and night mode. A local expanded
 * flag drives both parts. The header button flips it, and the content shows only the first two
 * items while it is false and all seven while it is true. Each chip also keeps its own selected
 * flag.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronDown
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronUp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Preview(
    name = "light",
    group = "Expandable Section",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF
)

@Preview(
    name = "night",
    group = "Expandable Section",
    showBackground = true,
    backgroundColor = 0xFF000000,
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES
)
@Composable
private fun PreviewChipsLayout() {
    TravelSurface {
        val items = ArrayList(listOf("Item 1", "Item 2", "Item 3", "Item 4", "Item 5", "Item 6", "Item 7"))
        // The flag is held locally instead of being passed in as a MutableState, so the header
        // lambda flips it directly and displayedItems is recomputed on the next recomposition.
        var expanded by remember { mutableStateOf(false) }
        // For example, while collapsed take(2) on the seven items yields Item 1 and Item 2, and
        // while expanded the full list of seven is passed.
        val displayedItems = if (expanded) items else items.take(2)
        TravelExpandableGeneric(
            header = {
                val text = if (!expanded) stringResource(id = R.string.understand_more) else stringResource(id = R.string.collapse)
                val iconId = if (expanded) IconResource.ImageVector(Icons.Outlined.ChevronUp) else IconResource.ImageVector(Icons.Outlined.ChevronDown)
                TravelGhostButton(
                    text = text,
                    icon = iconId,
                    onClick = {
                        expanded = !expanded
                    },
                    modifier = Modifier
                        .padding(
                            vertical = TravelTheme.spacing.medium2
                        )
                )
            },
            content = {
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3) // Horizontal spacing
                ) {
                    // The selected flag is remembered by position inside this loop. Expanding
                    // therefore keeps the first two chips' selection while the five added chips
                    // start unselected. Collapsing removes those five from composition, and their
                    // selection is lost.
                    displayedItems.forEach { item ->
                        var selected by remember { mutableStateOf(false) }
                        TravelChip(
                            text = item,
                            onClick = { selected = !selected },
                            modifier = Modifier,
                            isSelected = selected,
                        )
                    }
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(TravelTheme.spacing.medium2)
        )
    }
}
