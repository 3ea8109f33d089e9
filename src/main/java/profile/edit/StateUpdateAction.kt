package profile.edit

/**
 * An action SnsLinkViewModel.onAction takes: a new link list (UpdateDataAction) or a new screen
 * state (UpdateScreenStateAction).
 */
sealed interface StateUpdateAction
