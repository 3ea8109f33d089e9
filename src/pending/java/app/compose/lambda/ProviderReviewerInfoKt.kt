/*
 * Builds the header row of a review from ReviewItemData. NewOldProviderReviewerInfoRow picks an
 * avatar color and icon from the author's provider type. It also converts the post timestamp to a
 * date. It passes these with the nickname and overall score to OldProviderReviewInfo, which places
 * the avatar, the display name and the rating with its date in one fixed-width row.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.User
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.UserBusiness
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import review.models.ProviderTypeEnum
import review.responses.ReviewItemData

@Composable
fun NewOldProviderReviewerInfoRow(
    review: ReviewItemData,
    modifier: Modifier = Modifier
) {
    // The when is used as an expression, so it has to cover null and every ProviderTypeEnum
    // constant. A new constant will not compile until it is mapped here.
    val (color, icon) =
        when (review.author.providerType) {
            // Null, UNKNOWN and OLD_PROVIDER share the secondary-variant color and the
            // business-user icon. MIDDLEMAN and OVERSEAS get the primary-variant color and the
            // plain user icon.
            null, ProviderTypeEnum.UNKNOWN, ProviderTypeEnum.OLD_PROVIDER ->
                TravelTheme.colors.secondaryContainerVariant to Icons.Filled.UserBusiness
            ProviderTypeEnum.MIDDLEMAN, ProviderTypeEnum.OVERSEAS ->
                TravelTheme.colors.primaryContainerVariant to Icons.Filled.User
        }
    Column(modifier = modifier) {
        // toLocalDate drops the time of day. A null postDateTime gives a null date, so the rating
        // row then shows stars only.
        OldProviderReviewInfo(
            nickName = review.author.nickName,
            color = color,
            avatarIcon = icon,
            date = review.postDateTime?.toLocalDate(),
            rating = review.overallScore
        )
    }
}

@Composable
fun OldProviderReviewInfo(
    nickName: String?,
    color: Color,
    avatarIcon: ImageVector,
    date: LocalDate?,
    rating: Int,
    modifier: Modifier = Modifier
) {
    // A width of 330dp is chained after the caller's modifier, which gives the row a set width.
    Row(
        modifier = modifier.width(330.dp)
    ) {
        // IntrinsicSize.Min makes this row as tall as its tallest child needs, so the avatar, name
        // and rating share one height.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min)
        ) {
            ProviderDetailReviewerAvatarIcon(color = color, icon = avatarIcon)
            // The nickname template carries a "NickName" placeholder
            val name = if (nickName != null) {
                stringResource(id = 2131887556).replace("NickName" to nickName)
            } else {
                // With no nickname, a separate fallback string is shown in place of the filled
                // template.
                stringResource(id = 2131887555)
            }
            // weight(1f) gives the name whatever width the avatar and rating leave over. One line
            // with an ellipsis cuts a long name short rather than pushing the rating out of the
            // row.
            TravelText(
                text = name,
                modifier = Modifier
                    .padding(start = TravelTheme.spacing.small3, top = TravelTheme.spacing.small3)
                    .weight(1f),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodyMedium.copy(fontWeight = a1.t_2.m),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // isOldProvider is passed as true every time, whatever provider type was mapped above.
            ProviderDetailReviewerOverallRating(
                date,
                rating,
                modifier = Modifier.padding(start = TravelTheme.spacing.small3, top = TravelTheme.spacing.small3),
                isOldProvider = true
            )
        }
    }
}
