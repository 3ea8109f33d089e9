/*
 * Renders the SNS link list body inside the padding it receives. On ScreenState.Error it first
 * shows ReviewErrorDialog. Closing that dialog sends the state back to Initial through the view
 * model. In every state it then lays out a LazyColumn filled by snsLinkListItems.
 */
package editprofile

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import profile.edit.ScreenState
import profile.edit.UpdateScreenStateAction
import profile.edit.SnsLinkListState
import app.review.compose.ReviewErrorDialog

class ReviewContentLambda(
    val modifier: Modifier,
    val uiState: State<SnsLinkListState>,
    val navigator: DestinationsNavigator,
    val viewModel: SnsLinkViewModel
) {

    @Composable
    operator fun invoke(it: PaddingValues) {
        // Reading uiState.value during composition makes this composable recompose whenever the
        // state changes.
        when (uiState.value.screenState) {
            is ScreenState.Error -> {
                ReviewErrorDialog(
                    onCloseClick = { viewModel.onAction(UpdateScreenStateAction(ScreenState.Initial)) })
            }
            is ScreenState.Initial -> {
            } }

        val contentModifier = modifier
            .padding(it)
        // The key is the State holder, not its value, so the content lambda survives
        // recompositions and is rebuilt only if uiState or navigator is replaced.
        val content: LazyListScope.() -> Unit = remember(uiState, navigator) {
            { snsLinkListItems(uiState, navigator) }
        }
        LazyColumn(
            modifier = contentModifier,
            content = content, )
    }
}
