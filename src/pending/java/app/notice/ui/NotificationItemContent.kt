package app.notice.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.flow3.Notification
import app.rpc.args.SearchNavigation

internal class NotificationItemContent(
    private val items: List<Notification>,
    private val navigator: SearchNavigation,
    private val viewModel: NotificationViewModel,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        with(lazyItemScope) {
            val notification = items[index]
            NotificationComponent(
                item = notification,
                onClick = ActionRunner(navigator, notification, viewModel)
            )
        }
    }
}
