package profile.edit

/**
 * The SNS link list screen's state beside its links: the list shown (Initial, also set again when
 * the error dialog is closed) or a failure that shows the error dialog over the list.
 */
sealed interface ScreenState {
    data object Initial : ScreenState

    data object Error : ScreenState
}
