package app.provider

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.testTag

/**
 * Loading item of the plan detail room state list.
 */
object PlanDetailLoadingItem {
    @Composable
    operator fun invoke(
        scope: LazyItemScope){
       // The test tag lets UI tests find this loading view in the list.
       BookingComponents.ShowLoadingView(modifier = LazyItemScope.c(scope).testTag("planDetailRoomStateLoadingView"))
    }
}
