package reviewui

import review.responses.ProviderReviewSummary

/**
 * The accommodation detail's reviews tab (written from ProviderDetailScreen, which starts it at
 * Initial, and its view model).
 */
sealed interface ReviewUiState {
    data object Initial : ReviewUiState

    data class Loaded(val summary: ProviderReviewSummary) : ReviewUiState
}
