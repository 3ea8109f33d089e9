/*
 * A serializable loaded UI state that holds an unposted review and an optional error. SerialName
 * fixes the encoded type name, and the Contextual error needs a serializer registered in the
 * serializers module.
 */
package app.search.filter

import app.review.UnpostedReview
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.home.ui.PostReviewState.Loaded")
public data class PostReviewLoaded(
    val unpostedReviews: UnpostedReview,
    @Contextual val error: TravelError? = null
) : UiState {
    // Printed under the state's own name.
    override fun toString(): String = "Loaded(unpostedReviews=$unpostedReviews, error=$error)"
}
