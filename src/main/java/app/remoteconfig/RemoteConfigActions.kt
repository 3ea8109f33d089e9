package app.remoteconfig

/**
 * One row of the remote config list: the key, the value shown, and whether the value is a local
 * override (highlighted).
 */
data class RemoteConfigItem(val key: String, val value: String, val highlighted: Boolean)

/** Actions that the remote config sheet sends to RemoteConfigViewModel.onAction. */
sealed interface ScreenAction

/** A value edited in a row (text saved or switch toggled). */
data class EditedValue(val key: String, val value: String, val trimEnabled: Boolean = true) : ScreenAction

/** The search field's text (typed, or "" from its clear button) as the new query. */
data class ClearAction(val key: String) : ScreenAction
