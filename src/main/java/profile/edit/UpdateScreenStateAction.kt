/*
 * Public StateUpdateAction carrying a ScreenState, the same type that SnsLinkListState holds.
 */
package profile.edit

data class UpdateScreenStateAction(
    val newState: ScreenState,
) : StateUpdateAction
