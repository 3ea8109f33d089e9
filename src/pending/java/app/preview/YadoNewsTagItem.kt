/*
 * Adds one lazy-list item showing a tag as a chip labelled with the tag name prefixed by "#". A
 * tap reports the whole tag object, not just its name.
 */
package app.preview

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelChip
import jp.co.valvilio.travel.andro.provider.data.YadoNewsTag

fun LazyListScope.YadoNewsTagItem(
    tag: YadoNewsTag,
    onTagClick: (YadoNewsTag) -> Unit
) {
    item {
        val formatted = "#" + tag.name
        // The test tag embeds the tag id, so each chip stays addressable in UI tests even when two
        // tags share a name. selected is always false here.
        TravelChip(
            text = formatted,
            onClick = {
                onTagClick(tag)
            },
            modifier = Modifier
                .padding(end = 8.dp)
                .width(IntrinsicSize.Min)
                .testTag("providerDetailYadoNewsCollapsedTagsItem_${tag.id}"),
            selected = false,
        )
    }
}
