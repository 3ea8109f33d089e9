/*
 * Renders one row of a lazy news list: the section for the item at the given index, test-tagged
 * with that index, then a spacer and divider unless it is the final loaded entry. Each composition
 * also raises a shared counter to the highest index seen.
 */
package app.preview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.provider.Loaded3
import app.ui2.SizeValue
import app.ui2.Spacers
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.YadoNewsListItem

class YadoNewsItemContentLambda(
    private val items: List<YadoNewsListItem>,
    private val yadoId: Long,
    private val yadoName: String,
    private val onItemClick: (YadoNewsListItem) -> Unit,
    private val onLinkClick: (YadoNewsListItem) -> Unit,
    private val onMoreClick: (Long) -> Unit,
    private val newsList: Loaded3,
    private val maxIndexState: MutableIntState,
) : @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // Throws IndexOutOfBoundsException when index lies outside items.
        val item = items[index]
        YadoNewsContentSection(
            item = item,
            yadoId = yadoId,
            yadoName = yadoName,
            onItemClick = onItemClick,
            onLinkClick = onLinkClick,
            onMoreClick = onMoreClick,
            modifier = Modifier.testTag(
                "providerDetailYadoNewsContentSection_$index",
            ),
        )
        // Checks equality against newsList.data, not items: with three items, rows 0 and 1 get a
        // separator, row 2 none if it equals the data's last entry; an empty data list throws.
        if (item != newsList.data.last()) {
            Spacers.VerticalSpacer(
                SizeValue(TravelTheme.spacing.medium2),
            )
            SectionDivider()
        }
        // Remember the highest index that has been composed so far.
        maxIndexState.intValue = maxOf(index, maxIndexState.intValue)
    }
}
