package app.bookmark

import jp.co.valvilio.travel.andro.common.error.TravelError

/**
 * What the bookmark screen reports in its snackbar (written from its callers: BookmarkScreen shows
 * the message for any event but Idle; the view model emits a failed load or removal).
 */
sealed interface BookmarkEvent {
    data object Idle : BookmarkEvent

    data class LoadFailed(val error: TravelError) : BookmarkEvent

    data class RemoveFailed(val error: TravelError) : BookmarkEvent
}

/** The bookmark screen's state (written from its callers): whether selecting for a search is offered, and login. */
data class BookmarkUiState(val isEditMode: Boolean, val isLoggedIn: Boolean)
