/*
 * Composable lazy-list item that shows the loading view; fillParentMaxSize needs the item scope,
 * so it is applied inside with(scope), and the test tag lets UI tests find the view.
 */
package app.provider

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import roomdetail.ShowLoadingView

internal object LoadingItemContent : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        ShowLoadingView(
            modifier = with(scope) { Modifier.fillParentMaxSize() }.testTag("roomDetailPlanStateLoadingView"),
        )
    }
}
