/*
 * Holds every argument of one GuestReviewContentVariantA call so the call can be replayed later as
 * a (Composer, Int) function. Each invoke forwards the stored values unchanged, with reviewType
 * and reviewItem bound to type and data. It rebuilds the three integer flag arguments from xp, yp
 * and zp.
 */
package app.review.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.bookmark.BookmarkList
import review.responses.ReviewItemData

/** Re-invokes [GuestReviewContentVariantA] with the captured arguments when its scope recomposes. */
class GuestReviewContentAction(
    val reviewType: ReviewType,
    val reviewItem: ReviewItemData,
    val isExpanded: Boolean,
    val maxLines: Int,
    val keywords: BookmarkList,
    val isLiked: Boolean,
    val showMoreOnFullScreen: () -> Unit,
    val onDotClick: () -> Unit,
    val onLikeClick: () -> Unit,
    val onCardClick: (() -> Unit)?,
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
        // xp has its lowest bit set before updateChangedFlags normalizes it, so xp = 4 becomes
        // updateChangedFlags(5). yp is normalized without that bit, and zp goes through untouched.
        GuestReviewContentVariantA(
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
            showMoreOnFullScreen =
                showMoreOnFullScreen,
            onDotClick =
                onDotClick,
            onLikeClick =
                onLikeClick,
            onCardClick =
                onCardClick,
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
