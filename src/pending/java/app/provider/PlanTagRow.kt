package app.provider

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import collections.ChipFilterState
import com.google.android.gms.internal.measurement.D2_2
import graphics.ColorHolder
import jp.co.valvilio.travel.andro.design.foundation.tags.TagType
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Renders every chip in the filter state as a filled tag inside a flow row.
 */
class PlanTagRow(private val tags: ChipFilterState) : @Composable FlowRowScope.() -> Unit {
    @Composable
    override fun invoke(flowRowScope: FlowRowScope) {
        // The resolved label is used both as the tag text and, with a fixed prefix, as input to
        // D2_2.s.
        tags.forEachIndexed { index, tag ->
            TravelTag(
                text = stringResource(id = tag.labelResId),
                type = TagType.Filled(
                    TravelTheme.colors.onCanvasPrimary,
                    ColorHolder.border,
                    TravelTheme.colors.canvasHigh,
                ),
                modifier = D2_2.s(
                    "roomDetailPlanCardPlanTagsText_",
                    stringResource(id = tag.labelResId),
                    Modifier,
                ),
            )
            // Spacers go only between tags, never after the last one. For example, three tags give
            // two spacers, and one tag gives none.
            if (tags.lastIndex != index) {
                Spacer(modifier = Modifier.width(TravelTheme.spacing.small2))
            }
        }
    }
}
