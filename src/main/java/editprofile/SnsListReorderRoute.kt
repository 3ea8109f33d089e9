/*
 * Entry composable for the SNS reorder screen. It seeds a local list from the navigation arguments
 * and wires drag moves into that list through the reorderable list state. It navigates back with
 * the updated list once the view model reports it as loaded.
 */
package editprofile

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ramcosta.composedestinations.result.ResultBackNavigator
import sh.calvin.reorderable.rememberReorderableLazyListState
import review.responses.ReviewProfileSns
import app.review.edit.EditProfileReorderSnsNavArgs
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun SNSListReorderScreen(
    navArgs: EditProfileReorderSnsNavArgs,
    resultNavigator: ResultBackNavigator<List<ReviewProfileSns>>,
    modifier: Modifier = Modifier,
    viewModel: LinksViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsState()
    // Remembered without keys, so the list being reordered is not reset by recomposition.
    val items = remember { mutableStateOf(navArgs.initialList.snsLinks) }
    val listState = rememberLazyListState()
    // The move lambda is remembered, so the same callback is kept across recompositions and keeps
    // writing into items.
    val reorderState = rememberReorderableLazyListState(listState, onMove = remember { ListReorderLambda(items) })
    // Runs again for each new uiState; only LinksLoaded navigates back, carrying its updatedList
    // rather than the local items.
    LaunchedEffect(uiState.value) { (uiState.value as? LinksLoaded)?.let { resultNavigator.navigateBack(it.updatedList) } }
    TravelTheme {
        SnsListReorderScreenContent(navArgs, resultNavigator, viewModel, items, modifier, listState, reorderState)
    }
}
