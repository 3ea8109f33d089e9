package review.postreview.data

import kotlinx.serialization.Serializable

/**
 * Service type of a review form item (ReviewFormItemData.serviceType); only DOMESTIC is named by
 * the callers.
 */
@Serializable
enum class ReviewServiceType {
    DOMESTIC
}
