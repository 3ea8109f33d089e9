/*
 * Renders review cards with Compose and holds no state of its own. ReviewItem picks a header by
 * ReviewType. A provider review gets the reviewer's profile row. The user's own review gets the
 * provider row, preceded by a warning banner when the review is hidden. It then draws the body
 * through GuestReviewContent and appends provider replies when any exist. ProviderInfo and
 * ReviewerProfile are private header builders, and the two previews render them with sample
 * values. Every click is a callback passed down from the caller.
 */
package app.review.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.review.display.toUiDisplay
import app.review.media.ReviewStatus
import app.review.media.toReviewerIconData
import app.review.models.AgeGroup
import app.review.models.AmenityOption
import app.review.models.Gender2 as Gender
import app.ui2.ImageLoader
import app.ui2.NetworkImage
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.R
import jp.co.valvilio.travel.andro.design.foundation.component.BannerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIconButtonWithoutPadding
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNotificationBannerWarning
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.helper.toPainter
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.HorizontalDots
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableSet
import review.responses.ReviewItemData
import review.responses.ReviewProfileMedia

/**
 * Callback taking two strings, which ReviewItem forwards unchanged to GuestReviewContent.
 */
typealias OnRoomInfoClick = (String, String) -> Unit

/**
 * Callback taking two strings, which ReviewItem forwards unchanged to GuestReviewContent.
 */
typealias OnPlanInfoClick = (String, String) -> Unit

/**
 * No-argument callback that ReviewItem hands straight to GuestReviewContent.
 */
typealias ShowMoreOnFullScreen = () -> Unit

/**
 * A null thumbnail drives the fallback-image branch, and a non-empty area drives the two-line
 * prefecture plus area branch.
 */
@Preview(showBackground = true)
@Composable
fun PreviewProviderInfo() {
    TravelTheme {
        ProviderInfo(
            thumbnailUrl = null,
            name = "Sample lodging provider",
            prefecture = "Tokyo",
            area = "Shinjuku, Shibuya",
        )
    }
}

/**
 * The empty nickname and isAnonymous set to true make the row show the generic name string and
 * drop the avatar.
 */
@Preview(showBackground = true)
@Composable
fun PreviewReviewerProfile() {
    TravelTheme {
        ReviewerProfile(
            avatar = null,
            nickname = "",
            ageGroup = AgeGroup.TWENTY,
            gender = Gender.MALE,
            reviewCount = 10,
            travelPurpose = AmenityOption.BUSINESS,
            isAgeAndGenderVisible = true,
            isAnonymous = true,
            onClick = {},
            onDotClick = {},
        )
    }
}

/**
 * Lays out a thumbnail, a text column and a trailing chevron; the row only reacts to clicks when
 * the caller's modifier adds them.
 */
@Composable
private fun ProviderInfo(
    thumbnailUrl: String?,
    name: String,
    prefecture: String?,
    area: String?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium2),
        verticalAlignment = Alignment.Top,
    ) {
        // Both null and empty URLs fall back to the bundled no_image drawable, which uses the same
        // 68dp clipped box so the row height does not change.
        if (!thumbnailUrl.isNullOrEmpty()) {
            NetworkImage(
                thumbnailUrl,
                ImageLoader.COIL,
                modifier =
                    Modifier
                        .size(68.dp)
                        .clip(TravelTheme.radius.medium),
            )
        } else {
            Image(
                painter = IconResource.DrawableResource(R.drawable.no_image).toPainter(),
                contentDescription = null,
                modifier =
                    Modifier
                        .size(68.dp)
                        .clip(TravelTheme.radius.medium),
                contentScale = ContentScale.Crop,
            )
        }

        // Weight 1 lets the text column take all width left after the image and chevron, which
        // keeps the chevron at the end.
        Column(modifier = Modifier.weight(1.0f)) {
            TravelText(
                text = name,
                color = TravelTheme.colors.onCanvasPrimary,
                style =
                    TravelTheme.typography.bodyMedium.copy(
                        fontWeight = FontWeight.Bold,
                    ),
            )
            // Whenever area is non-empty, the prefecture line is always emitted, as an empty
            // string if prefecture is null. For example, a null prefecture with area "Shinjuku"
            // gives a blank line followed by "Shinjuku".
            if (!area.isNullOrEmpty()) {
                // area not null, set prefecture + area 情報
                TravelText(
                    text = prefecture ?: "",
                    color = TravelTheme.colors.onCanvasPrimary,
                    style =
                        TravelTheme.typography.bodySmall,
                )
                TravelText(
                    text = area,
                    color = TravelTheme.colors.onCanvasSecondary,
                    style =
                        TravelTheme.typography.bodySmall,
                )
            } else {
                // area null, set prefecture 情報
                if (!prefecture.isNullOrEmpty()) {
                    // Reached only when area is empty; if prefecture is also empty, the column
                    // shows just the name.
                    TravelText(
                        text = prefecture,
                        color = TravelTheme.colors.onCanvasPrimary,
                        style =
                            TravelTheme.typography.bodySmall,
                    )
                }
            }
        }
        TravelIcon(
            icon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
            size = TravelTheme.iconSize.large1,
            tint = TravelTheme.colors.onCanvasPrimary,
        )
    }
}

/**
 * Draws one review card as a header chosen by type, then the shared body, then replies. The
 * booleans and callbacks are passed through to the child composables rather than stored.
 */
@Composable
fun ReviewItem(
    type: ReviewType,
    data: ReviewItemData,
    isExpanded: Boolean,
    maxLines: Int,
    keywords: ImmutableSet<String>,
    isLiked: Boolean,
    onCardClick: (() -> Unit)?,
    onDotClick: () -> Unit,
    onProviderClick: () -> Unit,
    onLikeClick: () -> Unit,
    showMoreOnFullScreen: ShowMoreOnFullScreen,
    onPlanInfoClick: OnPlanInfoClick,
    onRoomInfoClick: OnRoomInfoClick,
    modifier: Modifier = Modifier,
    isCompact: Boolean = false,
) {
    Column(modifier = modifier) {
        // Determine what to show based on context
        val showProviderInfo: Boolean
        // Read for both types, because the reply section below also uses the provider's name.
        val provider = data.provider

        // Main content based on display mode
        val author = data.author
        // showProviderInfo is assigned only inside these branches, so each branch must set it
        // before it is read at the GuestReviewContent call.
        when (type) {
            ReviewType.PROVIDER_REVIEW -> {
                // Reviewer header; anonymous reviews get no click target
                ReviewerProfile(
                    avatar = author.profileAvatar,
                    nickname = author.nickname,
                    ageGroup = author.ageRange,
                    gender = author.gender,
                    reviewCount = author.reviewCount,
                    travelPurpose = data.questions.travelPurposeOf(),
                    isAgeAndGenderVisible = author.isAgeAndGenderVisible,
                    isAnonymous = data.isAnonymous,
                    onClick = if (data.isAnonymous) null else onCardClick,
                    onDotClick = onDotClick,
                )
                // False here reaches GuestReviewContent as isFileterChpterShown, because this
                // header shows the reviewer instead of the provider.
                showProviderInfo = false
            }

            ReviewType.MY_REVIEW -> {
                // Provider header, preceded by a warning when the review is hidden
                showProviderInfo = true

                when {
                    // Only the HIDDEN status adds the banner; every other status goes straight to
                    // the provider row.
                    data.status == ReviewStatus.HIDDEN -> {
                        // The string resource is passed to replace paired with the key
                        // "Delete_reason" and the hide reason, using an empty string when
                        // hideReason is null.
                        TravelNotificationBannerWarning(
                            stringResource(2131886880).replace("Delete_reason" to (data.hideReason ?: "")),
                            BannerStyle.FullWidth,
                            alignment = Alignment.Top,
                        )

                        // Separates the banner from the provider row with the medium2 spacing.
                        VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
                    }
                }
                // The clickable modifier makes the whole provider row, including the chevron, call
                // onProviderClick.
                ProviderInfo(
                    name = provider.name,
                    prefecture = provider.prefecture,
                    area = provider.area,
                    thumbnailUrl = provider.thumbnailUrl,
                    modifier = Modifier.clickable(onClick = onProviderClick),
                )
            }
        }

        // isLiked is sent as disableLikeButton, and onCardClick, which may be null, doubles as the
        // full-screen image handler. isVariantB is fixed to false for every card.
        GuestReviewContent(
            type = type,
            data = data,
            disableLikeButton = isLiked,
            totalLikes = data.likeCount,
            keywords = keywords,
            isVariantB = false,
            isFileterChpterShown = showProviderInfo,
            showMoreOnFullScreen = showMoreOnFullScreen,
            onDotClick = onDotClick,
            onLikeClick = onLikeClick,
            onOpenImageFullScreen = onCardClick,
            onPlanInfoClick = onPlanInfoClick,
            onRoomInfoClick = onRoomInfoClick,
        )

        // A null or empty reply collection adds no reply section; otherwise the replies go over as
        // a List along with the provider's name.
        if (!data.replies.isNullOrEmpty()) {
            ProviderReplyContent(data.replies.toList(), provider.name)
        }
    }
}

/**
 * Builds the reviewer row from reviewer details plus a trailing dots button. Anonymity is applied
 * here to both the name and the avatar, while the caller decides whether the row is clickable.
 */
@Composable
private fun ReviewerProfile(
    avatar: ReviewProfileMedia?,
    travelPurpose: AmenityOption,
    nickname: String?,
    ageGroup: AgeGroup?,
    gender: Gender?,
    isAgeAndGenderVisible: Boolean,
    isAnonymous: Boolean,
    reviewCount: Long,
    onClick: (() -> Unit)?,
    onDotClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Anonymous reviews and missing nicknames fall back to a generic name
        val displayName =
            when {
                // The generic string wins when either condition holds, so nickname "abc" with
                // isAnonymous true still shows the generic name.
                nickname.isNullOrEmpty() || isAnonymous -> stringResource(2131887611)
                else -> nickname
            }
        // Null age and gender become UNKNOWN, so ReviewerDetails never receives nulls for them.
        // The avatar is withheld for anonymous reviews, and the travel purpose passes through
        // toUiDisplay and then toReviewerIconData.
        ReviewerDetails(
            name = displayName,
            ageGroup = ageGroup ?: AgeGroup.UNKNOWN,
            gender = gender ?: Gender.UNKNOWN,
            isWithAgeAndGender = isAgeAndGenderVisible,
            reviewCount = reviewCount,
            onAvatarClick = onClick,
            avatar = if (isAnonymous) null else avatar,
            travelPurpose = travelPurpose.toUiDisplay().toReviewerIconData(),
            modifier = Modifier.weight(1.0f),
        )
        // The dots button is drawn for anonymous reviews too, so onDotClick stays reachable even
        // when the avatar click is null.
        TravelIconButtonWithoutPadding(
            icon = IconResource.ImageVector(Icons.Outlined.HorizontalDots),
            iconSize = TravelTheme.iconSize.medium2,
            onClick = onDotClick,
            contentColor = TravelTheme.colors.onCanvasPrimary,
        )
    }
}
