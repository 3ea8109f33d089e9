package profile.edit

import review.responses.ReviewProfileSns

/**
 * Action carrying a new list of SNS links for the state.
 */
data class UpdateDataAction(
    val newData: List<ReviewProfileSns>,
) : StateUpdateAction
