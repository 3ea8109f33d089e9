/*
 * Edit-profile action wrapping a single DataState as the requested new state.
 */
package profile.edit

internal data class ChangeDataState(
    val newState: DataState,
) : EditProfileAction
