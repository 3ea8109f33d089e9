package app.profile.models

/**
 * What a destination's filters should do after a login state change. Written from its callers
 * (AuthSessionManager, UserStateController, StateChangeLoader, BookmarkSyncCompletion).
 */
sealed interface DestinationState

data object NoDestination : DestinationState

data object ClearFilterAction : DestinationState

data object ApplyFilterAction : DestinationState

data object ResetFilterAction : DestinationState
