package editprofile

import profile.edit.ScreenState
import profile.edit.SnsLinkListState
import app.review.media.SnsPlatform

/**
 * Packs the latest values of the three flows into one SnsLinkListState, in argument order.
 */
internal class CombineStateLambda : suspend (ScreenState, List<SnsPlatform>, Boolean) -> SnsLinkListState {
    override suspend fun invoke(
        state: ScreenState,
        items: List<SnsPlatform>,
        isSorting: Boolean
    ): SnsLinkListState {
        return SnsLinkListState(state, items, isSorting)
    }
}
