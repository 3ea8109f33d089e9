/*
 * Two composables show plan status, both coloured in primaryVariantHigh on primaryContainer. The
 * compact tag hands a notification icon, an icon colour and an outline style to the shared
 * TravelTag. The expanded form builds its own full-width row: the same icon, a spacer, then each
 * status string, with a middle-dot separator between neighbours. The previews render both inside
 * TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Notification
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * DLS Tag (Plan Status)
 */

@Composable
fun TravelPlanStatusTag(
    textString: String,
    modifier: Modifier = Modifier
) {
    // The icon tint matches the label colour, so the icon and text read as one unit.
    TravelTag(
        text = textString,
        icon = IconResource.ImageVector(Icons.Outlined.Notification),
        iconColor = TravelTheme.colors.primaryVariantHigh,
        modifier = modifier,
        type = TagType.Outline(
            labelColor = TravelTheme.colors.primaryVariantHigh,
            backgroundColor = TravelTheme.colors.primaryContainer,
            borderColor = TravelTheme.colors.primaryVariantHigh.copy(alpha = 0.8f)
        )
    )
}

/**
 * DLS ExpandedTag (Plan Status)
 */

@Composable
fun TravelExpandedPlanStatusTag(
    statusList: ImmutableList<String>,
    modifier: Modifier = Modifier
) {
    // The built-in modifiers run before the caller's modifier, which is appended via then. The
    // background therefore covers the whole 24dp strip, padding included. Anything the caller adds
    // applies inside the horizontal padding.
    Row(
        modifier = Modifier
            .background(color = TravelTheme.colors.primaryContainer)
            .fillMaxWidth(1f)
            .height(24.dp)
            .padding(horizontal = TravelTheme.spacing.medium1)
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon always leads the row, even when statusList is empty, so an empty list still
        // shows the icon and the spacer.
        TravelIcon(
            icon = IconResource.ImageVector(Icons.Outlined.Notification),
            tint = TravelTheme.colors.primaryVariantHigh,
            size = TravelTheme.iconSize.small1
        )
        // This gap separates the icon from the first status text.
        Spacer(modifier = Modifier.width(TravelTheme.spacing.small1))
        // Statuses appear in list order, each as its own text item in the row.
        statusList.forEachIndexed { index, status ->
            TravelText(
                text = status,
                color = TravelTheme.colors.primaryVariantHigh,
                style = TravelTheme.typography.labelMedium
            )

            // A separator is added only before a following item. With three statuses, indexes 0
            // and 1 get a dot and index 2 (lastIndex) does not, giving "A・B・C". A single status
            // gets no dot.
            if (index < statusList.lastIndex) {
                // Horizontal padding of 2dp keeps the dot from touching the texts beside it.
                TravelText(
                    text = "・",
                    modifier = Modifier.padding(horizontal = 2.dp),
                    color = TravelTheme.colors.primaryVariantHigh,
                    style = TravelTheme.typography.labelMedium
                )
            }
        }
    }
}

@Preview(name = "Tag")
@Composable
fun PreviewTravelPlanStatusTag() {
    TravelTheme {
        TravelPlanStatusTag(
            textString = LoremIpsum(3).values.joinToString(" ")
        )
    }
}

@Preview(name = "ExpandedTag")
@Composable
fun PreviewTravelExpandedPlanStatusTag() {
    TravelTheme {
        // Three entries exercise the separator logic, producing two dots in the preview.
        TravelExpandedPlanStatusTag(
            statusList = persistentListOf("住宿一括返金", "部屋変更", "プラントで相談OK")
        )
    }
}
