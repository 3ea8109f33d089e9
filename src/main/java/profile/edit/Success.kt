/*
 * DataState carrying an updated reviewer profile and an optional new id, null by default.
 */
package profile.edit

import app.review.models.ReviewerEditableProfile

internal data class Success(
    val updatedProfile: ReviewerEditableProfile,
    val newId: String? = null
) : DataState
