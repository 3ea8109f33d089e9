package profile.edit

import app.review.media.SnsPlatform

internal data class SNSLinkListState(
    val screenState: CancelledBookingStatus,
    val snsLinks: List<Pair<SnsPlatform, String>>,
    val isDataChanged: Boolean
) {
    companion object {
        /**
         * Starting state: initial screen, no links, and isDataChanged false until something is
         * edited.
         */
        val INITIAL = SNSLinkListState(
            screenState = InitialSnsLinkListScreen,
            snsLinks = emptyList(),
            isDataChanged = false
        )
    }
}
