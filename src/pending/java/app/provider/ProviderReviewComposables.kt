/*
 * Shows one provider review's reviewer details inside a column and previews the guest review view
 * under the app theme.
 */
package app.provider

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.provider.review.ProviderReviewItem
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import reviewstyle.toBackgroundColorAndIcon
import reviewui.OldProviderReviewInfo

@Composable
fun OldProviderReviewerInfoRow(
    review: ProviderReviewItem,
    modifier: Modifier = Modifier,
) {
    // The review's objective decides both the background color and the icon resource handed to
    // OldProviderReviewInfo.
    val (backgroundColor, iconRes) = review.objective.toBackgroundColorAndIcon()
    Column(
        modifier = modifier,
    ) {
        // Reviewer name is null when the review has no reviewer; the score is passed as its raw
        // value.
        OldProviderReviewInfo(
            reviewerName = review.reviewer?.name,
            backgroundColor = backgroundColor,
            objective = iconRes,
            reviewDate = review.postDate,
            reviewScore = review.reviewScore.value,
        )
    }
}

@Preview
@Composable
private fun PreviewProviderDetailReviewGuestView() {
    TravelTheme {
        ProviderDetailReviewGuestView()
    }
}
