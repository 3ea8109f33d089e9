/*
 * Provides the navigation entry for the news filter screen and the screen body behind it. The
 * entry turns the destinations navigator and the result navigator into plain callbacks, so the
 * body can be previewed without navigation. The body gets a Hilt view model created for the
 * provider id and collects its filterUiState and filterValues flows. It passes both values and the
 * view model to the bottom surface and to the main content. Only the bottom surface receives
 * navigateResult, which returns a YadoNewsFilterResultArgs to the previous screen.
 */
package app.provider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import app.rpc.args.YadoNewsFilterResultArgs
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNavigatorHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlin.Unit

@Composable
fun YadoNewsFilterScreen(
    navigator: DestinationsNavigator,
    providerId: Long,
    showSearchBar: Boolean,
    resultNavigator: ResultBackNavigator<YadoNewsFilterResultArgs>,
) = InternalYadoNewsFilterScreen(
    navigateUp = navigator::navigateUp,
    navigateResult = { resultNavigator.navigateBack(it) },
    providerId = providerId,
    showSearchBar = showSearchBar,
)

@Composable
fun InternalYadoNewsFilterScreen(
    navigateUp: () -> Unit,
    navigateResult: (YadoNewsFilterResultArgs) -> Unit,
    providerId: Long,
    showSearchBar: Boolean,
    viewModel: YadoNewsFilterViewModel =
        hiltViewModel<YadoNewsFilterViewModel, YadoNewsFilterViewModel.Factory>(
            creationCallback = { factory -> factory.create(providerId) },
        ),
) {
    // The screen recomposes whenever either flow emits.
    val filterUiState by viewModel.filterUiState.collectAsState()
    val filterValues by viewModel.filterValues.collectAsState()
    TravelScaffold(
        containerColor = TravelTheme.colors.background,
        // The news filter's page view (TrackingEventProvider kind 2: the dated or undated topic-list condition page).
        pageVisitEvent = remember(showSearchBar) { TrackingEventProvider(2, showSearchBar) as () -> PageVisitEvent? },
        topBar = {
            // A close icon, not a back arrow, in front of the title.
            TravelNavigatorHeader(
                stringResource(2131886531),
                TravelTheme.colors.onCanvasPrimary,
                HeaderNavigationIcon.Close(),
                navigateUp,
                textStyle = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
            )
        },
        bottomBar = {
            NewsFilterSurface(
                filterUiState = filterUiState,
                filterViewModel = viewModel,
                navigateResult = navigateResult,
                filterValues = filterValues,
            )
        },
    ) { padding ->
        TravelSurfaceContent(
            filterUiState = filterUiState,
            filterValues = filterValues,
            filterViewModel = viewModel,
            padding = padding,
        )
    }
}

@Preview
@Composable
fun PreviewYadoNewsFilterScreen() {
    TravelTheme {
        InternalYadoNewsFilterScreen(
            navigateUp = {},
            navigateResult = {},
            providerId = 1L,
            showSearchBar = false,
        )
    }
}
