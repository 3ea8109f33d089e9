package profile.edit

/**
 * The profile editor's data state (ChangeDataState's newState; the editor view model's error state):
 * idle, the loading dialog during an update, a failed update, a retry asked by an editor, or
 * Success with the updated profile. Written from the view model and the editors' result handlers.
 */
internal sealed interface DataState

internal data object Idle : DataState

internal data object LoadingDialogDisplayed : DataState

internal data object UpdateFailed : DataState

internal data object EditProfileRetryAction : DataState
