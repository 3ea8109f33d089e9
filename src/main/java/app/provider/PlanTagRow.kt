/*
 * Draws each plan tag as a filled TravelTag inside the caller's FlowRow, coloured from the theme,
 * with a small2-width spacer placed only between tags that sit next to each other.
 */
package app.provider

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.bookmark.PlanTag
import jp.co.valvilio.travel.andro.design.foundation.tags.TagType
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableList

/**
 * The opt-in is needed because FlowRowScope belongs to the experimental layout API, and the
 * receiver means this can only be called from inside a FlowRow content block.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.PlanTagRow(tags: ImmutableList<PlanTag>) {
        // The resolved label is used both as the tag text and, with a fixed prefix, as the test tag.
        tags.forEachIndexed { index, tag ->
            TravelTag(
                text = stringResource(id = tag.textResId),
                type = TagType.Filled(
                    labelColor = TravelTheme.colors.onCanvasPrimary,
                    backgroundColor = TravelTheme.colors.canvasHigh,
                ),
                modifier = Modifier.testTag(
                    "roomDetailPlanCardPlanTagsText_" +
                    stringResource(id = tag.textResId)),
            )
            // No spacer follows the last tag, so three tags get two spacers and an empty list
            // draws nothing; each spacer is its own child of the flow row.
            if (tags.lastIndex != index) {
                Spacer(modifier = Modifier.width(TravelTheme.spacing.small2))
            }
        }
}
