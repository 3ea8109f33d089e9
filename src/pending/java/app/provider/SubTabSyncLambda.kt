/*
 * Aligns the room sort order with the selected sub-tab, then moves the pager to it.
 * BasicInformation sets PINNED_DISPLAY_DESC, News sets DISPLAY_DESC, and the other two tabs leave
 * the order unchanged.
 */
package app.provider

import F.S_2
import androidx.compose.runtime.State
import app.review.compose.YadoNewsSortOrderHolder
import jp.co.valvilio.travel.andro.common.utils.YadoNewsSortOrder
import jp.co.valvilio.travel.andro.provider.data.ProviderDetailOverViewSubTabBar

internal class SubTabSyncLambda(
    val viewModel: YadoNewsSortOrderHolder,
    val pager: S_2,
    val tabState: State<ProviderDetailOverViewSubTabBar>,
    val tabList: State<List<ProviderDetailOverViewSubTabBar>>,
)

internal suspend fun SubTabSyncLambda.invoke() {
    when (tabState.value) {
        is ProviderDetailOverViewSubTabBar.BasicInformation -> {
            viewModel.updateRoomSortOrder(YadoNewsSortOrder.PINNED_DISPLAY_DESC)
        }
        is ProviderDetailOverViewSubTabBar.News -> {
            viewModel.updateRoomSortOrder(YadoNewsSortOrder.DISPLAY_DESC)
        }
        is ProviderDetailOverViewSubTabBar.AccomodationExperience,
        is ProviderDetailOverViewSubTabBar.Theme -> {}
    }
    val idx = tabList.value.indexOf(tabState.value)
    /**
     * indexOf gives -1 for a tab missing from the list, which skips S_2.j. For example, News at
     * position 1 passes 1.
     */
    if (idx >= 0) S_2.j(pager, idx)
}
