package app.remoteconfig

import android.content.Context
import androidx.lifecycle.ViewModel
import actions.ActionRunner
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** What the developer options screen shows over its list: nothing, or a confirmation dialog. */
sealed interface DeveloperOptionsUiState

data object DeveloperOptionsIdle : DeveloperOptionsUiState

data class ShowConfirmationDialogState(val data: ConfirmationDialogData) : DeveloperOptionsUiState

/** The dialog's two buttons. */
class ConfirmationDialogData(val onConfirm: () -> Unit, val onCancel: () -> Unit)

/** Asks the view model to show a confirmation dialog. */
class ShowConfirmationDialog(val data: ConfirmationDialogData)

/** Dismisses the dialog. */
data object DeveloperOptionsEvent

/**
 * Developer options: the clear-cache and clear-data actions and the confirmation dialog that
 * clearing data asks first (confirm runs `pm clear` through ActionRunner kind 1, cancel sends
 * DeveloperOptionsEvent back to idle, as the compiled form's LambdaDispatcher kind 0 builds it).
 */
class DeveloperOptionsViewModel(private val context: Context) : ViewModel() {

    private val mutableUiState = MutableStateFlow<DeveloperOptionsUiState>(DeveloperOptionsIdle)
    val uiState: StateFlow<DeveloperOptionsUiState> = mutableUiState.asStateFlow()

    /** The activity collects the screen state while it lives. */
    val userRequestedReviewFlow: Flow<DeveloperOptionsUiState> = uiState

    private val mutableClearCacheState = MutableStateFlow(false)
    /** True once the cache directory has been emptied. */
    val clearCacheState: StateFlow<Boolean> = mutableClearCacheState.asStateFlow()

    private val mutableClearDataState = MutableStateFlow(false)
    /** True once clearing the app's data was confirmed and run. */
    val clearDataState: StateFlow<Boolean> = mutableClearDataState.asStateFlow()

    fun onAction(action: ShowConfirmationDialog) {
        mutableUiState.value = ShowConfirmationDialogState(action.data)
    }

    fun onEvent(event: DeveloperOptionsEvent) {
        mutableUiState.value = DeveloperOptionsIdle
    }

    fun clearCache() {
        // ActionRunner kind 5 gives the cache directory; its contents are deleted, the directory stays.
        (ActionRunner(context, 5)() as File).listFiles()?.forEach { it.deleteRecursively() }
        mutableClearCacheState.value = true
    }

    fun clearData() {
        onAction(
            ShowConfirmationDialog(
                ConfirmationDialogData(
                    onConfirm = {
                        ActionRunner(context, 1)()
                        mutableClearDataState.value = true
                        onEvent(DeveloperOptionsEvent)
                    },
                    onCancel = { onEvent(DeveloperOptionsEvent) },
                ),
            ),
        )
    }
}
