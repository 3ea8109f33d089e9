/*
 * Lazy-list item showing the text summary of reviews with a spacer beneath it. Nothing is emitted
 * when the summary object is null or its summary text is empty, so the list gets no blank gap in
 * either case.
 */
package app.review.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import review.responses.ProviderReviewSummary
import app.review2.ProviderReviewAISummary
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class ProviderReviewSummaryItem(
    private val reviewSummary: ProviderReviewSummary?,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        reviewSummary?.let {
            // takeIf maps an empty string to null, which skips both the text and the spacer below.
            it.summary.takeIf { summary -> summary.isNotEmpty() }?.let { summary ->
                ProviderReviewAISummary(
                    summaryText = summary,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = TravelTheme.spacing.medium2, vertical = 0.dp),
                )
                VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
            }
        }
    }
}
