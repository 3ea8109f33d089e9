/*
 * Each call maps a list index to one rendered review, and the constructor fixes the inputs shared
 * by every row; the index must lie inside reviewPlanReviews, because a plain list get throws
 * otherwise.
 */
package app.review.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.provider.ListItemSpec
import app.provider.LoadedPlans
import app.provider.review.ProviderReviewItem
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * LazyColumn の各レビュー行を描画する。
 * ProviderDetailReviewItemView へ委譲する。
 * 選択中のレビュー ID と一致するかを selectedReviewId として渡し、最後の行以外には区切り線を描く。
 */
internal class ProviderDetailReviewListItem(
    private val reviewPlanReviews: List<ProviderReviewItem>,
    private val domesticReservation: String,
    private val num: Long,
    private val transitConnection: (String) -> Unit,
    private val reservationAdultNum: String,
    private val reviewFragmentLambda: ListItemSpec,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val reviewItem = reviewPlanReviews[index]
        // The row counts as selected only when the item's id, turned into a string, equals
        // reservationAdultNum exactly, so id 42 matches "42" but not "042".
        ProviderDetailReviewItemView(
            providerReview = reviewItem,
            singleRoomCapacitySummary = domesticReservation,
            domesticReservationRoomName = num,
            onInquiryClick = transitConnection,
            selectedReviewId = reviewItem.id.toString() == reservationAdultNum,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = TravelTheme.spacing.medium2)
        )
        // The last-row test casts reviewFragmentLambda to LoadedPlans and compares with equals
        // against its reviewList, not by index, so every item equal to that final element also
        // goes without a divider.
        if (reviewItem != (reviewFragmentLambda as LoadedPlans).reviewList.last()) {
            TravelDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = TravelTheme.spacing.medium2)
            )
        }
    }
}
