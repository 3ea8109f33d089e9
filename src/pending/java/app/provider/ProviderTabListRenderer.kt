/*
 * Draws one sub-header of the provider overview tab bar for a lazy list index, reading the tab
 * from items and resolving its title through the given context. Highlighting compares each tab's
 * type with the selected one, and a tap reports that tab to onTabSelected.
 */
package app.provider

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.common.utils.annotations.toStringConstant
import jp.co.valvilio.travel.andro.provider.data.ProviderDetailOverViewSubTabBar
import jp.co.valvilio.travel.andro.provider.data.SubTabBarUtils

internal class ProviderTabListRenderer(
    private val items: List<ProviderDetailOverViewSubTabBar>,
    private val context: Context,
    private val selectedTab: ProviderDetailOverViewSubTabBar,
    private val onTabSelected: (ProviderDetailOverViewSubTabBar) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // index must lie within items, as the lazy list supplies it; the item scope goes unused.
        val tabBarItem = items[index]
        when (tabBarItem) {
            // The basic information tab always uses the divider header and is the only one
            // carrying a test tag.
            ProviderDetailOverViewSubTabBar.BasicInformation ->
                OverviewSubHeaderWithDividerAt(
                    title = tabBarItem.title.toStringConstant(context),
                    isSelected = SubTabBarUtils.isSameType(item = tabBarItem, selectedItem = selectedTab),
                    onTabSelected = { onTabSelected(tabBarItem) },
                    modifier = Modifier.testTag("providerDetailOverviewSubHeaderWithDivider"),
                )

            is ProviderDetailOverViewSubTabBar.News,
            is ProviderDetailOverViewSubTabBar.AccomodationExperience,
            is ProviderDetailOverViewSubTabBar.Theme,
            ->
                if (tabBarItem.isWithDivider()) {
                    // The news, accommodation experience and theme tabs each use the tab's own
                    // isWithDivider to choose the header with or without a divider.
                    OverviewSubHeaderWithDividerAt(
                        title = tabBarItem.title.toStringConstant(context),
                        isSelected = SubTabBarUtils.isSameType(item = tabBarItem, selectedItem = selectedTab),
                        onTabSelected = { onTabSelected(tabBarItem) },
                    )
                } else {
                    OverviewSubHeaderWithoutDividerAt(
                        title = tabBarItem.title.toStringConstant(context),
                        isSelected = SubTabBarUtils.isSameType(item = tabBarItem, selectedItem = selectedTab),
                        onTabSelected = { onTabSelected(tabBarItem) },
                    )
                }
        }
    }
}
