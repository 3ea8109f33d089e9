package app.review.edit

import app.review.media.SnsPlatform
import app.review.sns.SnsItem
import kotlinx.serialization.Serializable

@Serializable
data class SNSLink(
    val platform: SnsPlatform,
    val snsList: List<SnsItem>,
    override val initialValue: String,
    override val headerLabelRes: Int,
    override val maxLength: Int,
) : NavArgs {
    override val placeHolderLabelRes: Int = StringRes.no_name
    override val singleLine: Boolean = true
    override var minLength: Int = 0
    override val showClearTextButton: Boolean = true
}
