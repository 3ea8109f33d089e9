/*
 * Packs the three flow values, screen state, link list and sorting flag, into one SnsLinkListState
 * in that argument order, for use as a combine transform.
 */
package editprofile

import profile.edit.ScreenState
import profile.edit.SnsLinkListState
import review.responses.ReviewProfileSns

internal class CombineStateLambda : suspend (ScreenState, List<ReviewProfileSns>, Boolean) -> SnsLinkListState {
    override suspend fun invoke(
        state: ScreenState,
        items: List<ReviewProfileSns>,
        isSorting: Boolean
    ): SnsLinkListState {
        return SnsLinkListState(state, items, isSorting)
    }
}
