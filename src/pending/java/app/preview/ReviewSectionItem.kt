/*
 * Lazy-list item, itself a composable function of LazyItemScope, that draws a divider and the
 * review section. It casts reviews to LoadedRoomResult, so any other RoomResult throws
 * ClassCastException; the scope parameter is unused.
 */
package app.preview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.google.android.gms.internal.measurement.g2_2
import app.provider.LoadedRoomResult
import app.provider.RoomResult
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider

class ReviewSectionItem(
    val reviews: RoomResult,
    val onWriteReview: () -> Unit,
    val onReviewSelected: (PastTrip?) -> Unit,
    val reviewCallback: F.S_2,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
    ) {
        (reviews as LoadedRoomResult).let { itemData ->
            if (itemData.speciality.isNotEmpty() && itemData.rating?.total != 0) {
                SectionDivider()
                ProviderReviewSection(
                    itemData.rating,
                    g2_2.c0(itemData.speciality),
                    onWriteReview,
                    onReviewSelected,
                    reviewCallback,
                    modifier = Modifier.testTag("providerDetailOverviewBasicInformationProviderReviewSection"),
                )
            }
        }
    }
}
