/*
 * Wraps one call to GuestReviewContent as a function of a Composer and an int, holding every
 * argument it needs in fields so that it can be invoked again later. invoke forwards the stored
 * values unchanged and takes its composer from the caller. It rebuilds the change flags from the
 * stored masks rather than from its own changed argument.
 */
package app.review.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import m0.Modifier2
import qe.BookmarkList
import review.responses.ReviewItemData

class GuestReviewContentLambda(
    val type: ReviewSource,
    val data: ReviewItemData,
    val isExpanded: Boolean,
    val maxLines: Int,
    val keywords: BookmarkList,
    val isHighlighted: Boolean,
    val isRecommended: Boolean,
    val showMoreOnFullScreen: () -> Unit,
    val onDotClick: () -> Unit,
    val onLikeClick: () -> Unit,
    val onReplyClick: (() -> Unit)?,
    val onPlanInfoClick: (ReviewSource, Plan?) -> Unit,
    val onRoomInfoClick: (ReviewSource, Room?) -> Unit,
    val modifier: Modifier2?,
    val isVisible: Boolean,
    val changedMask: Int,
    val changedDefaultMask: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed value is ignored. The stored changedMask gets its lowest bit set before
     * it passes through updateChangedFlags, changedDefaultMask only passes through
     * updateChangedFlags, and defaultFlags goes in as it is.
     */
    override fun invoke(composer: Composer, changed: Int) {
        GuestReviewContent(
            type = type,
            data = data,
            isExpanded = isExpanded,
            maxLines = maxLines,
            keywords = keywords,
            isHighlighted = isHighlighted,
            isRecommended = isRecommended,
            showMoreOnFullScreen = showMoreOnFullScreen,
            onDotClick = onDotClick,
            onLikeClick = onLikeClick,
            onReplyClick = onReplyClick,
            onPlanInfoClick = onPlanInfoClick,
            onRoomInfoClick = onRoomInfoClick,
            modifier = modifier,
            isVisible = isVisible,
            composer,
            updateChangedFlags(changedMask or 1),
            updateChangedFlags(changedDefaultMask),
            defaultFlags,
        )
    }
}
