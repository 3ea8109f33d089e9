package profile.edit

import app.review.media.SnsPlatform

/**
 * Action carrying a new list of platform and id pairs for the state.
 */
internal data class UpdateData(
    val newData: List<Pair<SnsPlatform, String>>,
) : StateUpdateAction
