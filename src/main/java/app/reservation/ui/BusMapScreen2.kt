/*
 * Shows the bus map info card for the passenger held in shared state, filling the screen with
 * vertical scrolling; copied text appears in a snackbar and the show-map action goes straight to
 * onNavigate.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.reservation.data.Passenger
import kotlinx.coroutines.launch

internal class BusMapScreenContent(
    private val onNavigate: (String) -> Unit,
    private val busMapState: MutableState<Passenger?>,
) {
    @Composable
    operator fun invoke(hostState: SnackbarHostState) {
        val scope = rememberCoroutineScope()

        val scrollState = rememberScrollState()
        // Reading value here makes this composable recompose whenever a new Passenger, or null, is
        // assigned to the shared state.
        val state = busMapState.value
        BusMapInfoCard(
            data = state,
            onCopy = { text ->
                scope.launch { hostState.showSnackbar(text) }
            },
            onShowMap = onNavigate,
            modifier = Modifier.fillMaxSize().verticalScroll(scrollState),
        )
    }
}
