/*
 * Draws a reviewer's row: an avatar on the left and, beside it, a column with the bold nickname,
 * an optional age and gender line and an optional plan-type row. The first ReviewerDetails holds
 * all the layout. The second maps the review card's parameters onto it, passing no plan type and,
 * when onAvatarClick is given, making the whole row tappable rather than just the avatar.
 * ReviewerIcon chooses between the profile picture and a tinted icon on a day or night background.
 */
package app.review.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.R
import app.review.media.ReviewerIconData
import app.review.models.AgeGroup
import app.review.models.Gender2
import coil.compose.AsyncImage
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.isNightMode
import review.responses.ReviewProfileMedia

/**
 * A reviewer's avatar (the profile picture, or the icon of iconData on its background), nickname and, when
 * shown, age group and gender; a plan type, when given, under them with its icon. Declared nowhere in the
 * tree; written from the post form's reviewer card (PostReviewReviewerCardContent), its one built caller.
 */
@Composable
fun ReviewerDetails(
    nickname: String,
    ageRange: AgeGroup,
    gender: Gender2,
    isAgeAndGenderVisible: Boolean,
    planType: String?,
    profileAvatar: ReviewProfileMedia?,
    iconData: ReviewerIconData,
    modifier: Modifier = Modifier,
    planTypeIconData: ReviewerIconData? = null,
) {
    // The avatar and the text column sit small3 apart and are centred vertically against each
    // other.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the URL is passed on, so a profile whose url is null falls back to the icon just as
        // a missing profile does.
        ReviewerIcon(iconData, profileAvatar?.url)
        Column(verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small1)) {
            TravelText(
                text = nickname,
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
            )
            // When this flag is false, neither age nor gender is drawn, whatever their values.
            if (isAgeAndGenderVisible) {
                // listOfNotNull drops each UNKNOWN: TWENTY with UNKNOWN gender leaves only the
                // twenties text, and both UNKNOWN leave an empty list.
                val details = listOfNotNull(
                    when (ageRange) {
                        AgeGroup.TEN -> stringResource(R.string.review_age_group_ten)
                        AgeGroup.TWENTY -> stringResource(R.string.review_age_group_twenty)
                        AgeGroup.THIRTY -> stringResource(R.string.review_age_group_thirty)
                        AgeGroup.UNKNOWN -> null
                    },
                    when (gender) {
                        Gender2.MALE -> stringResource(R.string.review_gender_male)
                        Gender2.FEMALE -> stringResource(R.string.review_gender_female)
                        Gender2.UNKNOWN -> null
                    },
                )
                // An empty list draws no line; two entries come out as the age text, then " / ",
                // then the gender text.
                if (details.isNotEmpty()) {
                    TravelText(
                        text = details.joinToString(" / "),
                        color = TravelTheme.colors.onCanvasSecondary,
                        style = TravelTheme.typography.labelMedium,
                    )
                }
            }
            // The plan row depends on planType alone: icon data without a plan type shows nothing,
            // and a plan type without icon data shows only its text.
            if (planType != null) {
                Row(horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small1), verticalAlignment = Alignment.CenterVertically) {
                    planTypeIconData?.let { TravelIcon(icon = IconResource.ImageVector(it.iconResource), size = TravelTheme.iconSize.small3) }
                    TravelText(text = planType, style = TravelTheme.typography.labelMedium)
                }
            }
        }
    }
}

/**
 * The review card's call form (ReviewComposables' ReviewerProfile): the same details, drawing the
 * travel purpose's icon, and tappable when onAvatarClick is given. The tree holds no label for the
 * review count, so it is not drawn.
 */
@Composable
fun ReviewerDetails(
    name: String,
    ageGroup: AgeGroup,
    gender: Gender2,
    isWithAgeAndGender: Boolean,
    reviewCount: Long,
    onAvatarClick: (() -> Unit)?,
    avatar: ReviewProfileMedia?,
    travelPurpose: ReviewerIconData,
    modifier: Modifier = Modifier,
) = ReviewerDetails(
    name, ageGroup, gender, isWithAgeAndGender, null, avatar, travelPurpose,
    if (onAvatarClick != null) modifier.clickable(onClick = onAvatarClick) else modifier,
)

/** The avatar: the picture when there is one, else the icon on its light/dark background. */
@Composable
private fun ReviewerIcon(iconData: ReviewerIconData, avatarUrl: String?) {
    // Both branches use this one large2 size, so the avatar takes the same space with or without a
    // picture.
    val size = TravelTheme.iconSize.large2
    if (avatarUrl != null) {
        AsyncImage(model = avatarUrl, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.size(size).clip(CircleShape))
    } else {
        // backgroundColor is read as a (day, night) pair: isNightMode() picks second, otherwise
        // first.
        Box(
            modifier = Modifier.size(size).clip(CircleShape)
                .background(if (isNightMode()) iconData.backgroundColor.second else iconData.backgroundColor.first),
            contentAlignment = Alignment.Center,
        ) {
            // The medium1 glyph is centred in the large2 circle and tinted onCanvasPrimary in both
            // modes.
            TravelIcon(icon = IconResource.ImageVector(iconData.iconResource), size = TravelTheme.iconSize.medium1, tint = TravelTheme.colors.onCanvasPrimary)
        }
    }
}
