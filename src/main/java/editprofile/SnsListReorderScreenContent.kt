/*
 * Lays out the reorder screen: a scaffold whose header has a back arrow and a complete button,
 * above a SnsListContent built from the list and reorder states and the item list. Back goes
 * through ResultNavigatorCallback with onBack and the value 1. Complete takes a snapshot of
 * items.value and, in the view model's scope, runs UpdateLinksRoutine with that list and the view
 * model. The same MutableState item list is handed to both the body and the button.
 */
package editprofile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.viewModelScope
import app.review.edit.EditProfileReorderSnsNavArgs
import com.ramcosta.composedestinations.result.ResultBackNavigator
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNavigatorHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.coroutines.launch
import review.responses.ReviewProfileSns
import sh.calvin.reorderable.ReorderableLazyListState

/**
 * The SNS reorder screen's body (compiled form: TravelScaffoldContent with TravelHeaderContent): a
 * back header titled by the nav args with a complete button, over the reorderable list.
 */
@Composable
internal fun SnsListReorderScreenContent(
    navArgs: EditProfileReorderSnsNavArgs,
    onBack: ResultBackNavigator<List<ReviewProfileSns>>,
    viewModel: LinksViewModel,
    items: MutableState<List<ReviewProfileSns>>,
    modifier: Modifier,
    listState: LazyListState,
    reorderState: ReorderableLazyListState,
) {
    // The back callback and the body are remembered by their inputs, so recomposition doesn't
    // rebuild them; the body's Content is called with the scaffold's padding.
    TravelScaffold(
        topBar = {
            TravelNavigatorHeader(
                title = stringResource(navArgs.headerLabelRes),
                color = TravelTheme.colors.onCanvasPrimary,
                navigationIcon = HeaderNavigationIcon.Back(),
                onNavigationIconClick = remember(onBack) { ResultNavigatorCallback(onBack, 1) },
                textStyle = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
                content = { SnsReorderCompleteButton(viewModel, items) },
            )
        },
        content = { padding -> remember(modifier, listState, reorderState, items) { SnsListContent(modifier, listState, reorderState, items) }.Content(padding) },
    )
}

/**
 * Saves the list as it stands at the click (LambdaDispatcher case 28): UpdateLinksRoutine numbers
 * and sends it, and the screen goes back once the view model holds LinksLoaded.
 */
@Composable
private fun RowScope.SnsReorderCompleteButton(
    viewModel: LinksViewModel,
    items: MutableState<List<ReviewProfileSns>>,
) {
    // The list is read at click time, before the launch, so the routine works on the order shown
    // when the button was pressed even if items changes while it runs. The job runs in
    // viewModelScope, so leaving the composition doesn't cancel it; it is cancelled only when the
    // view model is cleared.
    TravelGhostButton(
        textString = stringResource(R.string.ufn_menu_item_complete),
        onClick = {
            val snsLinks = items.value
            viewModel.viewModelScope.launch { UpdateLinksRoutine(snsLinks, viewModel).run() }
        },
        modifier = Modifier.padding(end = TravelTheme.spacing.medium2),
    )
}
