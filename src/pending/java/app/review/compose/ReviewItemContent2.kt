/*
 * Holds every argument of one ReviewItem call so the call can be replayed later as a (Composer,
 * Int) function. Each invoke forwards the stored values as they are, with reviewType and
 * reviewItem bound to type and data. It rebuilds the three integer flag arguments from xp, yp and
 * zp.
 */
package app.review.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.bookmark.BookmarkList
import review.responses.ReviewItemData

/** Re-invokes [ReviewItem] with the captured arguments when its scope recomposes. */
class ReviewItemContent2(
    val reviewType: ReviewType,
    val reviewItem: ReviewItemData,
    val isExpanded: Boolean,
    val maxLines: Int,
    val keywords: BookmarkList,
    val isLiked: Boolean,
    val onCardClick: (() -> Unit)?,
    val onDotClick: () -> Unit,
    val onProviderClick: () -> Unit,
    val onLikeClick: () -> Unit,
    val showMoreOnFullScreen: () -> Unit,
    val onPlanInfoClick: (String, String) -> Unit,
    val onRoomInfoClick: (String, String) -> Unit,
    val modifier: Modifier,
    val isFullScreen: Boolean,
    val xp: Int,
    val yp: Int,
    val zp: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Each replay draws with the composer passed in at that moment, not one captured earlier.
     */
    override fun invoke(
        composer: Composer,
        p2: Int,
    ) {
        // The arguments are named, so their order here need not match the fields. xp gets its
        // lowest bit set before updateChangedFlags, so xp = 2 becomes updateChangedFlags(3). yp is
        // normalized as it is, and zp passes through untouched.
        ReviewItem(
            type =
                reviewType,
            data =
                reviewItem,
            isExpanded =
                isExpanded,
            maxLines =
                maxLines,
            keywords =
                keywords,
            isLiked =
                isLiked,
            onCardClick =
                onCardClick,
            onDotClick =
                onDotClick,
            onProviderClick =
                onProviderClick,
            onLikeClick =
                onLikeClick,
            showMoreOnFullScreen =
                showMoreOnFullScreen,
            onPlanInfoClick =
                onPlanInfoClick,
            onRoomInfoClick =
                onRoomInfoClick,
            modifier =
                modifier,
            isFullScreen =
                isFullScreen,
            composer =
                composer,
            changedSlotTable =
                updateChangedFlags(
                    xp or
                        1,
                ),
            changedParameters =
                updateChangedFlags(
                    yp,
                ),
            defaultParameters =
                zp,
        )
    }
}
