package app.provider

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.testTag

private object LoadingItemContent : LazyItemScope.() -> Unit {
    @Composable
    override fun LazyItemScope.invoke() {
        // The test tag lets UI tests find the loading row of the room detail plan list.
        ShowLoadingView(
            modifier = androidx.compose.foundation.lazy.a_2.c(this).testTag("roomDetailPlanStateLoadingView"),
        )
    }
}
