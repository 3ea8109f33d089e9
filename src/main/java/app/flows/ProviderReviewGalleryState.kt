package app.flows

/**
 * What the review media gallery shows: Loading until the first page has come, then [Loaded]
 * (written from its callers: ReviewStateMapper and the gallery screen).
 */
sealed interface ProviderReviewGalleryState {
    data object Loading : ProviderReviewGalleryState
}
