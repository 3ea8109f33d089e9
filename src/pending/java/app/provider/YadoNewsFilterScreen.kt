package app.provider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlin.Unit
import player.PlayerController
import navresult.ResultNavigator
import newsfilter.Token2

/**
 * Turns the navigators into plain callbacks so the internal screen can run without navigation, as
 * the preview does.
 */
@Composable
fun YadoNewsFilterScreen(
    navigator: PlayerController,
    providerId: Long,
    showSearchBar: Boolean,
    resultNavigator: ResultNavigator<Token2?>,
) = InternalYadoNewsFilterScreen(
    navigateUp = navigator::navigateUp,
    navigateResult = resultNavigator::navigateBack,
    providerId = providerId,
    showSearchBar = showSearchBar,
)

/**
 * providerId reaches the view model only through creationCallback. That callback runs only when
 * this owner has no instance yet, so a later providerId reuses the first view model.
 */
@Composable
fun InternalYadoNewsFilterScreen(
    navigateUp: () -> Unit,
    navigateResult: (Token2?) -> Unit,
    providerId: Long,
    showSearchBar: Boolean,
    viewModel: YadoNewsFilterViewModel =
        hiltViewModel<YadoNewsFilterViewModel, YadoNewsFilterViewModel.Factory>(
            creationCallback = { factory -> factory.create(providerId) },
        ),
) {
    // Both states are collected once here and passed down, so the bottom bar and content read the
    // same values.
    val filterUiState by viewModel.filterUiState.collectAsState()
    val filterValues by viewModel.filterValues.collectAsState()
    TravelScaffold(
        backgroundColor = TravelTheme.colors.background,
        listener = remember(showSearchBar) { NewsItemClickEventHandler(2, showSearchBar) },
        header = { NavigationHeaderContent(navigateUp = navigateUp) },
        bottomBar = {
            NewsFilterSurface(
                filterUiState = filterUiState,
                filterViewModel = viewModel,
                navigateResult = navigateResult,
                filterValues = filterValues,
            )
        },
    ) {
        TravelSurfaceContent(
            filterUiState = filterUiState,
            filterValues = filterValues,
            filterViewModel = viewModel,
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
