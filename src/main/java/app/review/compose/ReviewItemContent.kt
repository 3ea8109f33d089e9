package app.review.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.review.mode.ReviewItemMode
import kotlinx.collections.immutable.persistentSetOf
import review.responses.ReviewItemData
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function3

/**
 * Draws one review in sheet mode as a lazy list item.
 */
class ReviewItemContent(
    val likeInfo: Pair<Boolean, Int>,
    val reviewItem: ReviewItemData,
    val toMyReviewPage: () -> Unit,
    val reviewType: ReviewType,
    val onDotClick: () -> Unit,
    val toProviderPage: () -> Unit,
    val onLikeClick: () -> Unit,
    val onPlanInfoClick: OnPlanInfoClick,
    val onRoomInfoClick: OnRoomInfoClick,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    // The body is a composable lambda (it skips itself when nothing changed), called in its compiled
    // (scope, composer, changed) form.
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, changed: Int): Unit {
        (content as ComposableLambda).invoke(lazyItemScope, composer, changed)
    }

    private val content: @Composable LazyItemScope.() -> Unit = {
        val liked = likeInfo.first
        val likeCount = likeInfo.second
        val itemMode = ReviewItemMode.SHEET
        // Anonymous reviews get a null handler, so no my-review click is passed on.
        val onMyReviewClick = if (reviewItem.isAnonymous) null else toMyReviewPage
        val modifier = Modifier.fillMaxWidth(1.0f)
            .padding(TravelTheme.spacing.medium2)
        // The empty lambda is created on first composition and remembered, so ReviewItem receives
        // the same instance on every recomposition.
        val rememberedAction: () -> Unit = remember { {} }
        // Called in the built ReviewItem's form: the held like count goes into the review, and the
        // sheet mode shows the whole review (expanded, every line, no keyword highlight).
        ReviewItem(
            reviewType,
            reviewItem.copy(likeCount = likeCount),
            isExpanded = itemMode == ReviewItemMode.SHEET,
            maxLines = Int.MAX_VALUE,
            keywords = persistentSetOf(),
            isLiked = liked,
            onCardClick = onMyReviewClick,
            onDotClick = onDotClick,
            onProviderClick = toProviderPage,
            onLikeClick = onLikeClick,
            showMoreOnFullScreen = rememberedAction,
            onPlanInfoClick = onPlanInfoClick,
            onRoomInfoClick = onRoomInfoClick,
            modifier = modifier,
        )
    }
}
