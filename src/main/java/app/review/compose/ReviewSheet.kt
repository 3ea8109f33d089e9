package app.review.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import java.text.DecimalFormat
import jp.co.valvilio.travel.andro.common.datetime.withYearDate
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIconButtonWithoutPadding
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLikeToggle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelRatingStar
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.HorizontalDots
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import app.review.media.ReviewCode
import app.review.media.ReviewItemCategory
import app.review.models.AmenityOption
import kotlinx.collections.immutable.ImmutableSet
import review.responses.ReviewCategoryRating
import review.responses.ReviewItemData
import review.responses.ReviewReply
import app.review.ui2.ProviderDetailReviewPropertyReplyView

/**
 * The review card's guest review in its call form (ReviewComposables' ReviewItem): the overall score
 * and date (with the dots when the provider header, which has none, is shown), the title and
 * comment (cut to maxLine until expanded; tapping the cut comment asks for the full-screen sheet),
 * the plan and room booked, and the like toggle with the count. GuestReviewComponents' version is
 * written for another review model and is not built; type, keywords, isCompact and onItemClick are
 * named by the call form, and nothing in the tree says what they draw.
 */
@Composable
fun GuestReviewContent(
    type: ReviewType,
    data: ReviewItemData,
    maxLine: Int,
    isExpanded: Boolean,
    keywords: ImmutableSet<String>,
    isCompact: Boolean,
    isLiked: Boolean,
    showProviderInfo: Boolean,
    showMoreOnFullScreen: () -> Unit,
    onDotClick: () -> Unit,
    onLikeClick: () -> Unit,
    onItemClick: (() -> Unit)?,
    onPlanInfoClick: (String, String) -> Unit,
    onRoomInfoClick: (String, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = TravelTheme.colors
    Column(modifier.padding(top = TravelTheme.spacing.small3), verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2)) {
            TravelRatingStar(rating = data.overallScore.toDouble(), format = DecimalFormat("#.##"))
            data.postDateTime?.let {
                TravelText(text = it.format(withYearDate), color = colors.onCanvasSecondary, style = TravelTheme.typography.labelMedium)
            }
            if (showProviderInfo) {
                Spacer(Modifier.weight(1f))
                TravelIconButtonWithoutPadding(
                    icon = IconResource.ImageVector(Icons.Outlined.HorizontalDots),
                    onClick = onDotClick,
                    iconSize = TravelTheme.iconSize.medium2,
                    contentColor = colors.onCanvasPrimary,
                )
            }
        }
        TravelText(text = data.title, color = colors.onCanvasPrimary, style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold))
        TravelText(
            text = data.comment,
            modifier = if (isExpanded) Modifier else Modifier.clickable(onClick = showMoreOnFullScreen),
            color = colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium,
            maxLines = if (isExpanded) Int.MAX_VALUE else maxLine,
        )
        data.reservation.plan?.let { plan ->
            TravelText(
                text = plan.name,
                modifier = Modifier.clickable { onPlanInfoClick(plan.id, plan.name) },
                color = colors.onCanvasSecondary,
                style = TravelTheme.typography.labelMedium,
            )
        }
        data.reservation.item?.let { room ->
            TravelText(
                text = room.name,
                modifier = Modifier.clickable { onRoomInfoClick(room.itemId, room.name) },
                color = colors.onCanvasSecondary,
                style = TravelTheme.typography.labelMedium,
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3)) {
            TravelLikeToggle(isLiked, onLike = { onLikeClick() }, isDisabled = false)
            TravelText(text = data.likeCount.toString(), color = colors.onCanvasPrimary, style = TravelTheme.typography.bodySmall)
        }
    }
}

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
