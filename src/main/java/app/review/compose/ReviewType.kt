package app.review.compose

/**
 * Where a review is shown (written from its callers: the gallery's and the accommodation's
 * review sheets show a provider's reviews, the my-review list the reviewer's own).
 */
enum class ReviewType {
    PROVIDER_REVIEW,
    MY_REVIEW,
}
