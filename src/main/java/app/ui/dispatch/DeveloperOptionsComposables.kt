/*
 * Renders a developer options screen from three view-model flows: the UI state, the cache-clearing
 * state and the data-clearing state. When the UI state is ShowConfirmationDialogState, it shows a
 * confirmation dialog whose buttons call the callbacks carried in that state's data. The scaffold
 * pins a top bar over a lazy list of option items, and clicks on those items go to the view
 * model's clearCache and clearData. A shared divider composable with fixed padding, thickness and
 * color is exposed within the module.
 */
package app.ui.dispatch

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.remoteconfig.DeveloperOptionsIdle
import app.remoteconfig.DeveloperOptionsViewModel
import app.remoteconfig.ShowConfirmationDialogState
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.gray300

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OneAppDeveloperOptions(
    modifier: Modifier = Modifier,
    viewModel: DeveloperOptionsViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // One remembered pinned behavior goes to both the top bar and the scaffold's nestedScroll, so
    // scrolling the list reaches the bar.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and
    // recomposes whenever a new value arrives.
    val developerOptionsUiState by viewModel.uiState.collectAsStateWithLifecycle()
    val clearCacheState by viewModel.clearCacheState.collectAsStateWithLifecycle()
    val clearDataState by viewModel.clearDataState.collectAsStateWithLifecycle()
    // Binding the subject to a local val lets the is-branch smart cast it and read state.data.
    when (val state = developerOptionsUiState) {
        // The idle state draws no dialog.
        DeveloperOptionsIdle -> {}
        is ShowConfirmationDialogState -> {
            // AlertDialog opens in its own window, so composing it before the Scaffold still
            // places it above the screen.
            ConfirmationDialogDevOps(
                dismissButtonText = "Cancel",
                onDismissRequest = state.data.onCancel,
                confirmationButtonText = "Clear",
                onConfirmation = state.data.onConfirm,
                dialogTitle = "Clear Data",
                dialogText = "Are you sure to clear OneApp Cache and Data?",
            )
        }
    }

    Scaffold(
        modifier = modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            DeveloperOptionsTopBar(
                scrollBehavior = scrollBehavior,
            )
        },
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Bound method references pass the view model's own clearCache and clearData as the
            // click handlers, alongside the current clear states.
            developerOptionsItems(
                clearCacheState = clearCacheState,
                clearDataState = clearDataState,
                onClearCacheClick = viewModel::clearCache,
                onClearDataClick = viewModel::clearData,
                context = context,
            )
        }
    }
}

@Preview
@Composable
private fun PreviewOneAppDeveloperOptions() {
    TravelTheme {
        // Uses the default modifier and the hiltViewModel-supplied view model.
        OneAppDeveloperOptions()
    }
}

@Composable
private fun ConfirmationDialogDevOps(
    dismissButtonText: String,
    onDismissRequest: () -> Unit,
    confirmationButtonText: String,
    onConfirmation: () -> Unit,
    dialogTitle: String,
    dialogText: String,
    modifier: Modifier = Modifier,
) {
    // Both an outside tap or back press and the Cancel button call the same onDismissRequest
    // callback.
    AlertDialog(
        modifier = modifier,
        onDismissRequest = { onDismissRequest() },
        confirmButton = {
            TextButton(
                onClick = onConfirmation
            ) {
                Text(text = confirmationButtonText)
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismissRequest
            ) {
                Text(text = dismissButtonText)
            }
        },
        title = { Text(dialogTitle) },
        text = { Text(dialogText) },
    )
}

@Composable
internal fun DeveloperOptionsHorizontalDivider() {
    // The divider spans the full width, with 16dp of vertical padding and a 2dp gray300 line.
    HorizontalDivider(
        modifier = Modifier
            .padding(vertical = 16.dp)
            .fillMaxWidth(1f),
        thickness = 2.dp,
        color = gray300,
    )
}
