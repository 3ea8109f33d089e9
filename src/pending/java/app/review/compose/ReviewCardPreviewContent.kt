/*
 * Lays out two sample variants of showReviewProviderCardContent in a padded column, separated by a
 * SectionDivider. The first uses a description style and the second a star-deadline style.
 */
package app.review.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import java.time.LocalDate

@Composable
fun ReviewCardPreviewContent() {
    // The small3 token serves as both the outer padding and the gap between the stacked items.
    val spacing = TravelTheme.spacing
    Column(
        modifier = Modifier
            .padding(spacing.small3),
        verticalArrangement = Arrangement.spacedBy(spacing.small3)
    ) {
        // Check-in is today and check-out two days later, so the shown dates shift with the day
        // the content is rendered.
        showReviewProviderCardContent(
            style = DescriptionCardStyle("This is a sample description for the review provider card."),
            title = "Sample Provider",
            checkIn = LocalDate.now(),
            checkOut = LocalDate.now().plusDays(2)
        )
        SectionDivider()
        // The second sample pairs a very long title with a fixed 162 dp width, the same card width
        // used in the review list; remember keeps one no-op star callback across recompositions.
        showReviewProviderCardContent(
            style = WithStarDeadline(
                spacing.medium1,
                8.dp,
                onStarClicked = remember { {} },
                endDate = LocalDate.parse("2025-02-28"),
            ),
            title = "Sample Provider that has pretty long name which is pretty long",
            checkIn = LocalDate.now(),
            checkOut = LocalDate.now().plusDays(2),
            modifier = Modifier.width(162.dp)
        )
    }
}
