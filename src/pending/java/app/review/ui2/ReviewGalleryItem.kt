/*
 * Draws the overlay laid over one page of a review gallery. It finds the review at the page index,
 * works out its like state and menu action, and hands these to
 * ReviewGalleryComponents.ReviewGalleryOverlay, which is pinned to the bottom centre of the box.
 * The three MutableStates are passed into the card-click action, and selectedState is also passed
 * into the like action.
 */
package app.review.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.lambdas.ComposeBoxScope
import app.review.compose.ReviewGalleryComponents
import app.ui.dispatch.ActionLambda
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlin.jvm.functions.Function4
import model.AreaMap
import review.responses.ReviewItemData

class ReviewGalleryItem(
    val reviews: List<ReviewItemData>,
    val labelMap: AreaMap,
    val expandedState: MutableState<ReviewItemData?>,
    val zoomedState: MutableState<ReviewItemData?>,
    val selectedState: MutableState<Int?>,
    val onImageClick: (Int, Int) -> Unit,
    // Gets the author's page route (MyReviewPageRoute or OtherUser) from ReviewItemClickAction.
    val onOverlayClick: (Any?) -> Unit
) : Function4<ComposeBoxScope, Int, Composer?, Int, Unit> {

    @Composable
    override fun invoke(
        boxScope: ComposeBoxScope,
        index: Int,
        composer: Composer?,
        changed: Int
    ) {
        // An index past the end of reviews draws nothing instead of throwing.
        val item = reviews.getOrNull(index) ?: return
        // A pair stored in labelMap under the review's id takes precedence over the review's own
        // fields. For example, a stored (true, 5) is shown even when the item says isLiked false
        // with 4 likes.
        val stats = labelMap[item.id] ?: Pair(item.isLiked, item.likeCount)
        val isLiked = stats.first
        val likeCount = stats.second
        // Anonymous reviews get no menu action, so the overlay receives null for onMenuClick.
        val menuAction = if (!item.isAnonymous) ReviewItemClickAction(item, onOverlayClick, 1) else null
        // Only the first media entry is checked. When it carries a videoId, the overlay uses
        // large3 bottom padding instead of large1.
        val hasMedia = item.media?.firstOrNull()?.videoId != null


        // The like action receives the stats pair actually shown, not the item's raw isLiked and
        // likeCount.
        ReviewGalleryComponents.ReviewGalleryOverlay(
            review = item,
            isLiked = isLiked,
            likesCount = likeCount,
            onCardClick = ActionLambda(17, item, expandedState, zoomedState, selectedState, false),
            onLikeClick = ActionLambda(onImageClick, item, stats, selectedState, 18),
            onMenuClick = menuAction,
            modifier = boxScope.align(Modifier.fillMaxWidth(), Alignment.BottomCenter).padding(
                bottom = if (hasMedia) TravelTheme.spacing.large3 else TravelTheme.spacing.large1
            )
        )
    }
}
