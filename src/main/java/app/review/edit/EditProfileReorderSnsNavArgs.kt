package app.review.edit

import jp.co.valvilio.travel.andro.R
import kotlinx.serialization.Serializable

/**
 * Navigation args for the SNS reorder screen, carrying the list to reorder.
 */
@Serializable
data class EditProfileReorderSnsNavArgs(
    val initialList: SNSNavArgs,
) {
    /**
     * Set here rather than passed in, so callers cannot supply another title.
     */
    val headerLabelRes: Int = R.string.reorder_sns_list
}
