/*
 * Emits one unselected chip per tag of a news item inside a flow row.
 */
package app.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.design.foundation.component.TravelChip
import jp.co.valvilio.travel.andro.provider.data.YadoNewsListItem
import jp.co.valvilio.travel.andro.provider.data.YadoNewsTag
import androidx.compose.foundation.layout.FlowRowScope

class YadoNewsTagsItem(
    val listItem: YadoNewsListItem,
    val onTagClick: (YadoNewsTag) -> Unit
) {

    @Composable
    operator fun invoke(scope: FlowRowScope) {
        // A null tag list emits nothing. Each label is prefixed with '#', and each test tag embeds
        // the tag id, so two tags with the same id get the same test tag.
        listItem.tags?.forEach { tag ->
            TravelChip(
                label = "#${tag.name}",
                onClick = { onTagClick(tag) },
                isSelected = false,
                modifier = Modifier.testTag("providerDetailYadoNewsTagsItem_${tag.id}")
            )
        }
    }

}
