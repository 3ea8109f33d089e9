package Dd

import kotlinx.serialization.Serializable

/**
 * Which screen asks for a review list (ReviewListRequestBody.requestFrom). Written from its callers:
 * the my-review page and the accommodation's review tab.
 */
@Serializable
enum class ReviewListRequestFrom {
    MY_REVIEW,
    PROVIDER_REVIEW,
}
