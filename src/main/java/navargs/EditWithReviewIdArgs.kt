/*
 * Serializable navigation argument that identifies a review to edit by its ID, with a flag for
 * whether navigation came from the user's review page.
 */
package navargs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.common.navigation.navArgs.PostReviewNavArgs.EditWithReviewId")
data class EditWithReviewIdArgs(val reviewId: String, val isFromMyReviewPage: Boolean = false) : MediaSource {
    /**
     * A one-argument call resolves to this constructor and yields true; the false default applies
     * only when decoding omits the field.
     */
    constructor(reviewId: String) : this(reviewId, true)

    override fun toString() = "EditWithReviewId(reviewId=$reviewId, isFromMyReviewPage=$isFromMyReviewPage)"
}
