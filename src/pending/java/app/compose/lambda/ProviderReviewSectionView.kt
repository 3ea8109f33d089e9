/*
 * Shows a review excerpt inside a text bubble with a small ghost button under it. Tapping the
 * button passes the review id to the caller's callback. The excerpt is laid out at exactly three
 * lines and cut with an ellipsis, so every bubble has the same height. The preview only sets up
 * the theme.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
@Preview
fun PreviewProviderReviewSectionView() {
    TravelTheme() {
    }
}

@Composable
fun ProviderReviewSectionView(
    text: String?,
    reviewId: String,
    onSeeReviewDetailButtonClicked: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first, then the bubble is given a width of 330 dp.
    ReviewTextBubble(modifier = modifier.padding(bottom = 0.dp).width(330.dp)) {
        // A null text renders as an empty string. Setting minLine and maxLine both to 3 pads short
        // reviews and truncates long ones to the same three-line height.
        TravelText(
            text = text ?: "",
            maxLine = 3,
            minLine = 3,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.fillMaxWidth().padding(horizontal = TravelTheme.spacing.medium2),
            style = TravelTheme.typography.bodySmall,
            color = TravelTheme.colors.onCanvasPrimary,
        )
        Spacer(modifier = Modifier.height(TravelTheme.spacing.small2))
        // remember, keyed on the callback and reviewId, keeps the same click lambda across
        // recompositions until either of them changes. Without it the button would get a new
        // lambda each time.
        TravelGhostButton(
            title = stringResource(R.string.read_all_reviews),
            leftIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
            onClick = remember(onSeeReviewDetailButtonClicked, reviewId) {
                { onSeeReviewDetailButtonClicked(reviewId) }
            },
            modifier = Modifier
                .padding(start = TravelTheme.spacing.medium2, bottom = TravelTheme.spacing.medium2)
                .testTag("providerDetailOverviewReviewSectionSeeDetailButton")
        )
    }
}
