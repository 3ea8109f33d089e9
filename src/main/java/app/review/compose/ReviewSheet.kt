package app.review.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import java.text.DecimalFormat
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.datetime.withYearDate
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIconButtonWithoutPadding
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLikeToggle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelRatingStar
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.HorizontalDots
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import review.responses.ReviewItemData

/**
 * The full-screen review sheet's body (compiled forms: ReviewSheetContent, RecentSearchHandler
 * mode 0 and ReviewItemContent): a modal header with an empty title and a list holding the one
 * review, full width with medium2 padding.
 */
@Composable
fun ReviewSheetContent(
    onDismiss: () -> Unit,
    likeInfo: Pair<Boolean, Int>,
    reviewItem: ReviewItemData,
    toMyReviewPage: () -> Unit,
    reviewType: ReviewType,
    onDotClick: () -> Unit,
    toProviderPage: () -> Unit,
    onLikeClick: () -> Unit,
    onPlanInfoClick: (planId: String, planName: String) -> Unit,
    onRoomInfoClick: (planId: String, planName: String) -> Unit,
) {
    TravelModalHeader(onDismiss, "")
    LazyColumn {
        item {
            ReviewItem(
                reviewType,
                reviewItem,
                likeInfo.first,
                likeInfo.second,
                // Anonymous reviews get no my-review click.
                if (reviewItem.isAnonymous) null else toMyReviewPage,
                onDotClick,
                toProviderPage,
                onLikeClick,
                onPlanInfoClick,
                onRoomInfoClick,
                Modifier.fillMaxWidth().padding(TravelTheme.spacing.medium2),
            )
        }
    }
}

/**
 * One review (the full-screen sheet's and my review page's rows; the tree's other ReviewItem, in
 * ReviewComposables, draws another review model than ReviewItemData): the reviewer (or, on the
 * my-review page, the accommodation), the overall score and date, the title and whole comment, the
 * plan and room booked, and the like toggle with its count.
 */
@Composable
fun ReviewItem(
    type: ReviewType,
    data: ReviewItemData,
    isLiked: Boolean,
    likeCount: Int,
    onCardClick: (() -> Unit)?,
    onDotClick: () -> Unit,
    onProviderClick: () -> Unit,
    onLikeClick: () -> Unit,
    onPlanInfoClick: (String, String) -> Unit,
    onRoomInfoClick: (String, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = TravelTheme.colors
    Column(modifier, verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2)) {
            when (type) {
                ReviewType.PROVIDER_REVIEW -> {
                    ReviewerAvatarIcon(if (data.isAnonymous) null else data.author.profileAvatar, null, onCardClick)
                    TravelText(
                        text = data.author.nickname?.takeUnless { data.isAnonymous } ?: stringResource(R.string.unknown_reviewer),
                        modifier = Modifier.weight(1f).then(if (onCardClick != null) Modifier.clickable(onClick = onCardClick) else Modifier),
                        color = colors.onCanvasPrimary,
                        style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                    )
                }
                ReviewType.MY_REVIEW -> TravelText(
                    text = data.provider.name,
                    modifier = Modifier.weight(1f).clickable(onClick = onProviderClick),
                    color = colors.onCanvasPrimary,
                    style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                )
            }
            TravelIconButtonWithoutPadding(
                icon = IconResource.ImageVector(Icons.Outlined.HorizontalDots),
                onClick = onDotClick,
                iconSize = TravelTheme.iconSize.medium2,
                contentColor = colors.onCanvasPrimary,
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2)) {
            TravelRatingStar(rating = data.overallScore.toDouble(), format = DecimalFormat("#.##"))
            data.postDateTime?.let {
                TravelText(text = it.format(withYearDate), color = colors.onCanvasSecondary, style = TravelTheme.typography.labelMedium)
            }
        }
        TravelText(text = data.title, color = colors.onCanvasPrimary, style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold))
        TravelText(text = data.comment, color = colors.onCanvasPrimary, style = TravelTheme.typography.bodyMedium)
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
            TravelText(text = likeCount.toString(), color = colors.onCanvasPrimary, style = TravelTheme.typography.bodySmall)
        }
    }
}
