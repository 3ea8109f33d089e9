/*
 * Preview that stacks one ReviewProviderCard for each card style: simple, star with five rating
 * labels, description, and star with a deadline. They sit in a column padded and spaced by the
 * theme's small3 step, at 400 dp width. Each card's stay runs from today to two days later, so the
 * dates move with the current day.
 */
package app.review.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import java.time.LocalDate

@Preview(showBackground = true, widthDp = 400)
@Composable
fun ReviewProviderCardsPreview() {
    Column(
        modifier =
            Modifier.padding(
                TravelTheme.spacing.small3,
            ),
        verticalArrangement =
            androidx.compose.foundation.layout.Arrangement
                .spacedBy(TravelTheme.spacing.small3),
    ) {
        // The first two cards add extra small3 bottom padding on top of the column spacing, so
        // their gaps are larger than the later ones.
        ReviewProviderCard(
            cardStyle = SimpleCardStyle(),
            imageUrl = "",
            providerName = "Sample Provider",
            checkInDate = LocalDate.now(),
            checkOutDate = LocalDate.now().plusDays(2),
            modifier = Modifier.padding(bottom = TravelTheme.spacing.small3),
        )

        // Five labels go to the star style, in the order listed.
        ReviewProviderCard(
            cardStyle = StarCardStyle(listOf("不満", "やや不満", "普通", "満足", "大変満足")),
            imageUrl = "",
            providerName = "Sample Provider",
            checkInDate = LocalDate.now(),
            checkOutDate = LocalDate.now().plusDays(2),
            modifier = Modifier.padding(bottom = TravelTheme.spacing.small3),
        )

        ReviewProviderCard(
            cardStyle = DescriptionCardStyle("This is a sample description for the review provider card."),
            imageUrl = "",
            providerName = "Sample Provider",
            checkInDate = LocalDate.now(),
            checkOutDate = LocalDate.now().plusDays(2),
        )

        // This deadline card pairs a long provider name with a fixed 162 dp height, the same
        // height the list item uses. LocalDate.parse reads ISO-8601 text and throws if the text is
        // malformed.
        ReviewProviderCard(
            cardStyle =
                WithStarDeadline(
                    cardWidth = 0.dp,
                    imageWidth = 16.dp,
                    space = 8.dp,
                    onClose = {},
                    deadline = LocalDate.parse("2025-02-28"),
                ),
            imageUrl = "",
            providerName = "SampleLongNameProviderAndIt's Name is Pretty Long",
            checkInDate = LocalDate.now(),
            checkOutDate = LocalDate.now().plusDays(2),
            cardHeight = 162.dp,
        )
    }
}
