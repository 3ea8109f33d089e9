/*
 * Draws the top of a review-post screen: a full-width image and, when a provider name and
 * description are both present, a provider card, laid over a full-width coloured block. The
 * block's height comes from the measured pixel heights of the image and card, held in two
 * remembered states written by onSizeChanged. Each new measurement therefore takes effect on the
 * next composition. When the card is absent, a SideEffect resets its height to 0 so the block
 * shrinks to fit the image.
 */
package app.design.sheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import app.review.compose.MessageCardData
import app.review.compose.ReviewProviderCard
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.image.postReviewWide
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import java.time.LocalDate

@Composable
fun PostReviewTopSection(
    providerImage: String?,
    providerName: String?,
    startDate: LocalDate?,
    endDate: LocalDate?,
    description: String?,
    modifier: Modifier = Modifier
) {
    // The density converts the measured pixel heights into Dp for the spacer.
    val density = LocalDensity.current
    var imageHeight by remember { mutableIntStateOf(0) }
    var descCardHeight by remember { mutableIntStateOf(0) }
    // The background Box is declared first, so it is drawn beneath the image and card.
    Box(modifier = modifier.fillMaxWidth()) {
        // Background block sized to the image and the card drawn above it
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(TravelTheme.colors.secondaryContainer)
                .align(Alignment.TopCenter)
        ) {
            // The block's height is medium2 plus the image and card heights. This matches the
            // medium2 top spacer in the column, so the block ends at the card's bottom edge.
            // Example: density 2, image 300px and card 200px give medium2 + 250dp.
            Spacer(modifier = Modifier.height(
                TravelTheme.spacing.medium2 + with(density) { (descCardHeight + imageHeight).toDp() }
            )
            )
        }
        // The padding is horizontal only, so the image is narrower than the full-width background
        // behind it.
        Column(
            modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium2),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VerticalSpacer(size = SizeValue(TravelTheme.spacing.medium2))
            // A null contentDescription leaves the image without an accessibility label. Its
            // measured height feeds the background block.
            Image(
                imageVector = postReviewWide,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged { imageHeight = it.height }
            )
            // Both values must be non-null for the card to show. Smart casts let them pass as
            // non-null; providerImage and the dates may still be null.
            if (providerName != null && description != null) {
                // The card's description style is the built MessageCardData
                ReviewProviderCard(
                    type = MessageCardData(description),
                    providerImage = providerImage,
                    providerName = providerName,
                    checkInDate = startDate,
                    checkOutDate = endDate,
                    modifier = Modifier
                        .onSizeChanged { descCardHeight = it.height }
                )
            } else {
                // Without this reset, the last measured card height would remain after the card
                // disappears and keep the background too tall.
                SideEffect { descCardHeight = 0 }
            }
        }
    }
}

/**
 * The preview uses fixed sample text and dates of today and tomorrow.
 */
@Preview
@Composable
fun PreviewPostReviewTopSection() {
    TravelTheme {
        PostReviewTopSection(
            providerImage = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcS58kG1lH_AO-PNfcFuOInRkymVaUAo4PQeNQ&s",
            providerName = "サンプルホテル",
            description = "サンプルホテル",
            startDate = LocalDate.now(),
            endDate = LocalDate.now().plusDays(1)
        )
    }
}
