/*
 * Lays out the link list screen: a scaffold whose back-arrow header returns a Success(SNS(...))
 * result with the current links and whether they changed. Its body is a ReviewContentLambda built
 * from the modifier, the state holder, the navigator and the view model, and it is invoked with
 * the scaffold's padding.
 */
package editprofile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.review.edit.SNS
import app.review.edit.Success
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNavigatorHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import profile.edit.SnsLinkListState

/**
 * The SNS link list screen's body (compiled form: ScaffoldContent with HeaderContent): a back
 * header titled titleSource over the link list (ReviewContentLambda). Back sends the links as they
 * stand and whether they changed (ResultNavigateCallback).
 */
@Composable
internal fun ScaffoldContent(
    titleSource: Int,
    navigator: DestinationsNavigator,
    resultNavigator: ResultBackNavigator<Success>,
    navigationState: SnsLinkListState,
    modifier: Modifier,
    viewModel: SnsLinkViewModel,
) {
    // rememberUpdatedState keeps one State object across recompositions while updating its value.
    // The remembered back callback and body therefore read the latest navigationState, not the one
    // captured when they were first built; without it a back press could send stale links.
    val uiState = rememberUpdatedState(navigationState)
    // Both lambdas are remembered by their inputs, so recomposition reuses them. The back handler
    // reads uiState.value at click time: if an edit has set isDataChanged to true, the result
    // carries true.
    TravelScaffold(
        topBar = {
            TravelNavigatorHeader(
                title = stringResource(titleSource),
                color = TravelTheme.colors.onCanvasPrimary,
                navigationIcon = HeaderNavigationIcon.Back(),
                onNavigationIconClick = remember(resultNavigator, uiState) {
                    { resultNavigator.navigateBack(Success(SNS(uiState.value.snsLinks, uiState.value.isDataChanged))) }
                },
                textStyle = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
            )
        },
        content = { padding -> remember(modifier, uiState, navigator, viewModel) { ReviewContentLambda(modifier, uiState, navigator, viewModel) }(padding) },
    )
}
