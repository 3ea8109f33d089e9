package app.review.ui2

/**
 * A change to the chips chosen on the review filter screen ([ProviderReviewViewModel.reviewFilters]):
 * a chip tapped ([ChangeState]) or the choice cleared ([ProviderReviewViewModel.FilterEvents.FilterState]).
 * Written from its callers.
 */
sealed interface ProviderDetailContents
