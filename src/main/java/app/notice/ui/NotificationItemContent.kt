/*
 * Renders one row of the notification list by picking the notification at the given index. A click
 * passes its title and url to the navigator, then launches a MarkAsReadLambda in the view model's
 * scope so the row is recorded as read.
 */
package app.notice.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.flow3.Notification
import androidx.lifecycle.viewModelScope
import app.rpc.args.SearchNavigation
import app.ui2.UrlLoad
import kotlinx.coroutines.launch
import navargs.DefaultWebViewData

internal class NotificationItemContent(
    private val items: List<Notification>,
    private val navigator: SearchNavigation,
    private val viewModel: NotificationViewModel,
) {
    /**
     * Taking the lazy item scope and a row index lets one instance produce the content for every
     * row.
     */
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        with(lazyItemScope) {
            // The index must lie in 0 until items.size, or the lookup throws.
            val notification = items[index]
            NotificationComponent(
                item = notification,
                onClick = {
                    // ActionRunner's notification branch (kind 0): open the item's page, then mark it read.
                    navigator.navigateToHotelDetail(DefaultWebViewData(notification.title, UrlLoad(notification.url)))
                    viewModel.viewModelScope.launch(block = MarkAsReadLambda(viewModel, notification.title))
                }
            )
        }
    }
}
