package app.review.compose

import androidx.compose.runtime.Composer
import review.responses.ReviewItemData
import app.ui.lazylist.LazyColumn
import app.ui.scope.SheetContentScope
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function3

/**
 * Sheet body made of a modal header with an empty title, followed by a lazy column holding the
 * review.
 */
class ReviewSheetContent(
    val onDismiss: () -> Unit,
    val likeInfo: Pair<Boolean, Int>,
    val reviewItem: ReviewItemData,
    val toMyReviewPage: () -> Unit,
    val reviewType: ReviewType,
    val onDotClick: () -> Unit,
    val toProviderPage: () -> Unit,
    val onLikeClick: () -> Unit,
    val onPlanInfoClick: (Any?, Any?) -> Unit,
    val onRoomInfoClick: (Any?, Any?) -> Unit,
) : Function3<SheetContentScope, Composer, Int, Unit> {

    override fun invoke(headerHeight: SheetContentScope, composer: Composer, changed: Int): Unit {
        // Nothing changed: let the composer skip the sheet content
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // onDismiss is the header's dismiss action.
        TravelModalHeader(onDismiss, "", null, 0, 0, composer, 48, 28)
        // The list content is RecentSearchHandler in mode 0, which adds the review as a single
        // item.
        LazyColumn(
            null,
            null,
            null,
            false,
            null,
            null,
            null,
            false,
            null,
            RecentSearchHandler(
                likeInfo,
                reviewItem,
                toMyReviewPage,
                reviewType,
                onDotClick,
                toProviderPage,
                onLikeClick,
                onPlanInfoClick,
                onRoomInfoClick
            ),
            composer,
            0,
            511,
        )
    }
}
