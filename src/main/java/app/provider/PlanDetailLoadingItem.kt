/*
 * Shows the plan detail room state list's loading view as a lazy list item that fills the list.
 */
package app.provider

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import roomdetail.ShowLoadingView

/**
 * Loading item of the plan detail room state list.
 */
object PlanDetailLoadingItem {
    @Composable
    operator fun invoke(
        scope: LazyItemScope){
       // fillParentMaxSize exists only inside LazyItemScope, so with(scope) is needed; UI tests
       // find the view by its test tag.
       ShowLoadingView(modifier = with(scope) { Modifier.fillParentMaxSize() }.testTag("planDetailRoomStateLoadingView"))
    }
}
