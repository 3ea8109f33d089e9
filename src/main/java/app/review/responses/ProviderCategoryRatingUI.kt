package app.review.responses

import review.responses.ReviewProviderCategoryRating

/** The name the provider's category rating (ProviderReviewRatingKt) gives the summary's category rating: a code and its average. */
typealias ProviderCategoryRatingUI = ReviewProviderCategoryRating
