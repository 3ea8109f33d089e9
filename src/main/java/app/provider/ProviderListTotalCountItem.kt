package app.provider

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Displays a total count of provider list items and a bonus program explanation button.
 *
 * ```
 * Row {
 *   ProviderTotalCountView(totalProviderCount = totalCount)
 *   BranoNexExplanationButton(onClick)
 * }
 * ```
 *
 * @param totalCount the total number of items
 * @param onExplain the action callback for an explanation
 */
@Composable
fun LazyItemScope.ProviderListTotalCountItem(
    totalCount: Int,
    onExplain: () -> Unit
) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .padding(
            horizontal = TravelTheme.spacing.medium2,
            vertical = TravelTheme.spacing.small2
        ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
) {
    // Weight 1 gives the count view all width left over, which keeps the button at the row's end.
    // Both children align to Top, not the row's center, so the button stays level with the count's
    // first line when it wraps. Test tags let UI tests find each child.
    ProviderTotalCountView(
        totalProviderCount = totalCount,
        modifier = Modifier
            .weight(weight = 1F)
            .align(alignment = Alignment.Top)
            .testTag(tag = "providerListTotalCountView")
    )
    BranoNexExplanationButton(
        onClick = onExplain,
        modifier = Modifier
            .align(alignment = Alignment.Top)
            .testTag(tag = "providerListBranoNexExplanationButton")
    )
}
