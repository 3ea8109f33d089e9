/*
 * Immutable state for an SNS link list screen: its screen status, the links and a change flag.
 */
package profile.edit

import review.responses.ReviewProfileSns

data class SnsLinkListState(
    val screenState: ScreenState,
    val snsLinks: List<ReviewProfileSns>,
    val isDataChanged: Boolean
) {
    companion object {
        /**
         * Starts at ScreenState.Initial with no links and nothing marked as changed.
         */
        val INITIAL = SnsLinkListState(
            screenState = ScreenState.Initial,
            snsLinks = emptyList(),
            isDataChanged = false
        )
    }
}
