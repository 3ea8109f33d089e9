/*
 * Preview composable that stacks two sample reviews in a column on the theme background.
 * OldProviderReviewerInfoRow draws each review, and a divider separates them.
 */
package app.provider

import accommodation.status.model.DateLimits
import accommodation.status.model.DateRange2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.provider.review.ProviderReviewItem
import app.provider.review.ProviderReviewer
import app.provider.review.ProviderReviewScore
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import java.time.LocalDate
import java.time.YearMonth
import t0.Q_2

object ReviewerInfoPreview {
    @Composable
    operator fun invoke() {
        Column(
            modifier = d_2.c.background(TravelTheme.colors.background, Q_2.a),
            horizontalAlignment = Alignment.Start,
        ) {
            // First sample passes null as the fourth argument, with scores 4, 5, 5, 5.
            val first = ProviderReviewItem(
                DateLimits.SOLO_TRAVEL,
                DateRange2.BUSINESS,
                YearMonth.of(2024, 11),
                null,
                ProviderReviewer(),
                ProviderReviewScore(4, 5, 5, 5)
            )
            OldProviderReviewerInfoRow(first)
            TravelDivider()
            // Second sample swaps the two enum values of the first, passes today's date where the
            // first passed null, and uses lower, mixed scores, so the preview output changes with
            // the day it is rendered.
            val second = ProviderReviewItem(
                DateLimits.BUSINESS,
                DateRange2.LEISURES,
                YearMonth.of(2024, 11),
                LocalDate.now(),
                ProviderReviewer(),
                ProviderReviewScore(5, 4, 2, 1)
            )
            OldProviderReviewerInfoRow(second)
        }
    }
}
