/*
 * Builds the review sheet's body: a modal header wired to onDismiss, then a lazy list whose
 * content is a RecentSearchHandler in its review mode, which adds one ReviewItemContent row. Every
 * constructor value except onDismiss goes through unchanged to that handler. The list item
 * therefore gets the same like pair, review and click callbacks that the sheet was built with.
 */
package app.review.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import review.responses.ReviewItemData
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function3

class ReviewSheetContent(
    val onDismiss: () -> Unit,
    val likeInfo: Pair<Boolean, Int>,
    val reviewItem: ReviewItemData,
    val toMyReviewPage: () -> Unit,
    val reviewType: ReviewType,
    val onDotClick: () -> Unit,
    val toProviderPage: () -> Unit,
    val onLikeClick: () -> Unit,
    val onPlanInfoClick: OnPlanInfoClick,
    val onRoomInfoClick: OnRoomInfoClick,
) : Function3<ColumnScope, Composer, Int, Unit> {

    // The body is a composable lambda (it skips itself when nothing changed), called in its compiled
    // (scope, composer, changed) form.
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int): Unit {
        (content as ComposableLambda).invoke(columnScope, composer, changed)
    }

    /**
     * Runs in the column scope, so the header is placed first and the list sits under it.
     */
    private val content: @Composable ColumnScope.() -> Unit = {
        TravelModalHeader(onDismiss, "")
        LazyColumn(
            content = RecentSearchHandler(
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
        )
    }
}
