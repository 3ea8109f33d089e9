package app.review.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import app.review.media.ReviewCode
import app.review.media.ReviewItemCategory
import app.review.models.AmenityOption
import review.responses.ReviewCategoryRating
import review.responses.ReviewReply
import app.review.ui2.ProviderDetailReviewPropertyReplyView

/**
 * The provider's replies under a review card (ReviewComposables' ReviewItem): each one the code's reply bubble
 * (ProviderDetailReviewPropertyReplyView), with the provider's name and the reply's date.
 */
@Composable
fun ProviderReplyContent(replies: List<ReviewReply>, providerName: String, modifier: Modifier = Modifier) {
    Column(modifier.padding(top = TravelTheme.spacing.medium2), verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2)) {
        replies.forEach { reply ->
            ProviderDetailReviewPropertyReplyView(providerName, reply.content.orEmpty(), reply.postDate)
        }
    }
}

/** The travel purpose a review's answers give (its PURPOSE question), for the reviewer's icon. */
fun List<ReviewCategoryRating>.travelPurposeOf(): AmenityOption =
    when (firstOrNull { it.category == ReviewItemCategory.PURPOSE }?.code) {
        ReviewCode.BUSINESS -> AmenityOption.BUSINESS
        ReviewCode.LEISURE -> AmenityOption.LEISURE
        ReviewCode.OTHER -> AmenityOption.OTHER
        else -> AmenityOption.UNKNOWN
    }
