package app.review.edit

import kotlinx.serialization.Serializable

/**
 * Navigation args for the SNS reorder screen, carrying the list to reorder.
 */
@Serializable
internal data class EditProfileReorderSnsNavArgs(
    val initialList: SnsNavArgs2,
) {
    /**
     * Set here rather than passed in, so callers cannot supply another title.
     */
    val headerLabelRes: Int = R.string.reorder_sns_list
}
