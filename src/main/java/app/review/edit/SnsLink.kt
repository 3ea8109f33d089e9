/*
 * Serializable text-edit arguments for one SNS platform's link, with the full SNS list carried
 * alongside. The caller supplies the initial value, header label and maximum length. The
 * placeholder, single-line input, clear button and zero minimum length are fixed.
 */
package app.review.edit

import app.review.media.SnsPlatform
import review.responses.ReviewProfileSns
import jp.co.valvilio.travel.andro.R
import kotlinx.serialization.Serializable

@Serializable
data class SnsLink(
    val platform: SnsPlatform,
    val snsList: List<ReviewProfileSns>,
    override val initialValue: String,
    override val headerLabelRes: Int,
    override val maxLength: Int,
) : NavArgs {
    override val placeHolderLabelRes: Int = R.string.no_name
    override val singleLine: Boolean = true
    override var minLength: Int = 0
    override val showClearTextButton: Boolean = true
}
