/*
 * Fills the scaffold body with a themed surface that takes the scaffold's inner padding and then
 * fills the space left. Inside it, ScaffoldContent gets the list state, ui state, navigator and
 * view model this instance was built with.
 */
package app.notice.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.flow3.NotificationState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import app.rpc.args.SearchNavigation
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

internal class NotificationScaffoldContent(
    private val lazyListState: LazyListState,
    private val uiState: State<NotificationState>,
    private val navigator: SearchNavigation,
    private val viewModel: NotificationViewModel
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Padding comes before fillMaxSize, so the surface fills only the area inside the insets.
        TravelSurface(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .onGloballyPositioned { }) { ScaffoldContent(lazyListState, uiState, navigator, viewModel) }
    }
}
