package editprofile

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.dispatch.LambdaSwitch
import player.PlayerController
import profileedit.ScreenContentState
import profileedit.ScreenErrorState
import profile.edit.SnsLinkListState
import app.review.compose.MultiCallback
import reviewcompose.ReviewErrorDialog

class ReviewContentLambda(
    val modifier: Modifier,
    val uiState: State<SnsLinkListState>,
    val playerController: PlayerController,
    val snsModifier: SnsLinkViewModel
) {

    @Composable
    operator fun invoke(it: PaddingValues) {
        // The error dialog is shown in addition to the list, which is still composed below it.
        when (uiState.value.screenState) {
            is ScreenErrorState -> {
                ReviewErrorDialog(
                    onRetry = LambdaSwitch(snsModifier, 18))
            }
            is ScreenContentState -> {
            } }

        // The incoming padding is applied after the caller's modifier.
        val contentModifier = modifier
            .padding(it)
        // The key is the State object, not its value, so value changes reuse the same content
        // lambda.
        val content = remember(uiState, playerController) {
            MultiCallback(7, uiState, playerController)
        }
        LazyColumn(
            modifier = contentModifier,
            content = content, )
    }
}
