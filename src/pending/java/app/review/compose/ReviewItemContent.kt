package app.review.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.review.mode.ReviewItemMode
import review.responses.ReviewItemData
import app.ui.modifier.ModifierCompanion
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
    val onPlanInfoClick: (Any?, Any?) -> Unit,
    val onRoomInfoClick: (Any?, Any?) -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, changed: Int): Unit {
        // Nothing changed: let the composer skip this item
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val liked = likeInfo.first
        val likeCount = likeInfo.second
        val itemMode = ReviewItemMode.SHEET
        // Anonymous reviews get a null handler, so no my-review click is passed on.
        val onMyReviewClick = if (reviewItem.isAnonymous) null else toMyReviewPage
        val modifier = ModifierCompanion.fillMaxWidth(1.0f)
            .padding(TravelTheme.getSpacing(composer, TravelTheme.`$stable`).medium2)
        // The empty lambda is created on first composition and remembered, so ReviewItem receives
        // the same instance on every recomposition.
        composer.startReplaceableGroup(-1541669923)
        var remembered = composer.rememberedValue()
        if (remembered == Composer.Empty) {
            remembered = {}
            composer.updateRememberedValue(remembered)
        }
        val rememberedAction = remembered as () -> Unit
        composer.endReplaceableGroup()
        ReviewItem(
            reviewType,
            reviewItem,
            liked,
            likeCount,
            itemMode,
            false,
            onMyReviewClick,
            onDotClick,
            toProviderPage,
            onLikeClick,
            rememberedAction,
            onPlanInfoClick,
            onRoomInfoClick,
            modifier,
            true,
            composer,
            221248,
            24582,
            0,
        )
    }
}
