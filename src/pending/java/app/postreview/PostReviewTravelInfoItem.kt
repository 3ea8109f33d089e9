package app.postreview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.design.sheets.PostReviewTravelInfoSection
import app.flow.LambdaDispatcher
import app.review.media.ReviewItemCategory
import com.google.android.gms.internal.measurement.g2_2
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

private class PostReviewTravelInfoItem(
    private val travelInfoByType: Map<ReviewItemCategory, List<TravelInfoWithSelection>>,
    private val callbacks: ReviewPostViewModel,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // With no categories nothing renders, not even the divider, so the section leaves no gap.
        if (travelInfoByType.isNotEmpty()) {
            val travelInfo = g2_2.d0(travelInfoByType)
            // Selection changes and info updates both go to the view model. These callbacks are
            // not remembered, so each recomposition builds new ones.
            PostReviewTravelInfoSection(
                travelInfoData = travelInfo,
                onItemSelectionChange = CancelInfoFactory(callbacks, 5),
                onUpdateTravelInfo = LambdaDispatcher(callbacks, 1),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(TravelTheme.spacing.medium2)
            )
            SectionDivider()
        }
    }
}
