/*
 * Compose preview that draws two guest review entries inside the app theme, one above the other
 * and separated by a divider. The two items differ only in provider and stay status, so the two
 * renderings can be compared side by side. Visit date, reviewer and score are the same in both.
 */
package app.review.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import java.time.YearMonth
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import app.provider.review.ProviderReviewer
import app.provider.review.ProviderReviewItem
import app.provider.review.ProviderReviewScore
import accommodation.status.model.StayStatus
import accommodation.status.model.DateLimits

internal object ProviderDetailReviewGuestPreview {
    @Preview
    @Composable
    internal fun PreviewGuest() {
        TravelTheme {
            // Fills the preview area and paints the theme's background color behind both entries.
            Column(
                modifier = Modifier.fillMaxSize().background(TravelTheme.colors.background),
            ) {
                // First entry: the solo travel provider value with business stay status and no
                // stay experience type.
                ProviderDetailReviewGuestView(
                    ProviderReviewItem(
                        provider = DateLimits.SOLO_TRAVEL,
                        status = StayStatus.BUSINESS,
                        dateVisited = YearMonth.of(2024, 11),
                        stayExperienceType = null,
                        reviewer = ProviderReviewer(),
                        score = ProviderReviewScore(5, 4, 2, 1),
                    ),
                )
                TravelDivider()
                // Second entry swaps in the business provider value and leisure stay status; its
                // other fields match the first entry.
                ProviderDetailReviewGuestView(
                    ProviderReviewItem(
                        provider = DateLimits.BUSINESS,
                        status = StayStatus.LEISURES,
                        dateVisited = YearMonth.of(2024, 11),
                        stayExperienceType = null,
                        reviewer = ProviderReviewer(),
                        score = ProviderReviewScore(5, 4, 2, 1),
                    ),
                )
            }
        }
    }
}
