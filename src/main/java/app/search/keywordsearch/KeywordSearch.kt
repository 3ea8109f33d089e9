/*
 * Builds the keyword search screen. It collects the view model's UI state as Compose state and
 * shows the common error snackbar when the error value becomes non-null. The back gesture
 * navigates up. The snackbar host, the saveable search text and the loading and data states go to
 * KeywordSearchScaffold inside TravelTheme.
 */
package app.search.keywordsearch

import androidx.activity.compose.BackHandler
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.search.R
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
internal fun KeywordSearchScreen(
    navigator: DestinationsNavigator,
    modifier: Modifier = Modifier,
    viewModel: KeywordSearchViewModel = hiltViewModel()
) {
    val snackBarState = remember { SnackbarHostState() }
    val uiState by viewModel.uiState.collectAsState()
    // rememberUpdatedState keeps one State object across recompositions, so KeywordSearchScaffold
    // always reads the latest loading and data values through a holder that keeps the same
    // identity.
    val loadingState = rememberUpdatedState(uiState.loading)
    val dataState = rememberUpdatedState(uiState.data)
    val errorState by rememberUpdatedState(uiState.error)
    val errorMessage = stringResource(R.string.common_error_message)
    // rememberSaveable keeps the typed text across configuration changes and saved-state
    // restoration, starting from an empty string.
    val searchText = rememberSaveable { mutableStateOf("") }

    // The effect restarts only when the error value changes, so an equal error emitted twice in a
    // row shows no second snackbar, and a null error shows none.
    LaunchedEffect(errorState) {
        if (errorState != null) {
            snackBarState.showSnackbar(errorMessage)
        }
    }
    BackHandler {
        navigator.navigateUp()
    }
    TravelTheme {
        KeywordSearchScaffold(navigator, snackBarState, searchText, loadingState, dataState, viewModel, modifier)
    }
}

@Preview
@Composable
fun PreviewSearchInputField() {
    TravelTheme {

    }
}
