/*
 * Renders the reviewer block of the post-review sheet: a header label, then either the reviewer's
 * details when a nickname exists or a prompt with a register button when it is null. Two previews
 * drive each branch with sample profiles inside TravelTheme.
 */
package app.design.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.review.compose.ReviewerDetails
import app.R
import app.review.media.DefaultReviewerIconData
import app.review.media.ReviewerIconData
import app.review.media.SnsPlatform
import app.review.models.AgeGroup
import app.review.models.AmenityOption
import app.review.models.CancellationOption
import app.review.models.Gender2
import jp.co.valvilio.travel.andro.design.foundation.component.BannerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.SectionLabel
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNotificationBannerError
import jp.co.valvilio.travel.andro.design.foundation.component.TravelOutlinedButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import review.responses.ReviewProfileMedia
import review.responses.ReviewUserProfile
import review.responses.ReviewProfileSns

/**
 * The nickname alone picks the branch; ageRange, gender, isAgeAndGenderVisible, iconData and
 * profileAvatar are read only when it is non-null, while errorMessage and onRegisterNickNameClick
 * are used only when it is null.
 */
@Composable
fun PostReviewReviewerCardContent(
    nickname: String?,
    ageRange: AgeGroup,
    gender: Gender2,
    isAgeAndGenderVisible: Boolean,
    iconData: ReviewerIconData,
    profileAvatar: ReviewProfileMedia?,
    onRegisterNickNameClick: () -> Unit,
    modifier: Modifier = Modifier,
    errorMessage: String? = null,
) {
    // The caller's modifier applies to this outer Column only; children are spaced by medium2 and
    // each child sets its own horizontal medium2 inset so they line up.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium2),
        horizontalAlignment = Alignment.Start,
    ) {
        // isMandatory is true exactly when nickname is null, so the header marks the section as
        // required until a name is registered.
        SectionLabel(
            label = stringResource(id = R.string.review2_post_header),
            isMandatory = nickname == null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = TravelTheme.spacing.medium2, vertical = 0.dp),
        )

        if (nickname != null) {
            // planType and planTypeIconData are passed as null, so no plan information is shown in
            // this section.
            ReviewerDetails(
                nickname = nickname,
                ageRange = ageRange,
                gender = gender,
                isAgeAndGenderVisible = isAgeAndGenderVisible,
                planType = null,
                profileAvatar = profileAvatar,
                iconData = iconData,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = TravelTheme.spacing.medium2, vertical = 0.dp),
                planTypeIconData = null,
            )
        } else {
            // The register prompt is called without a modifier and so uses its default Modifier.
            PostReviewReviewerNameRegister(
                errorMessage = errorMessage,
                onClick = onRegisterNickNameClick,
            )
        }
    }
}

/**
 * Lays out a fixed instruction text, an optional error banner and a full-width register button, in
 * that order.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PostReviewReviewerNameRegister(
    errorMessage: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium2),
        horizontalAlignment = Alignment.Start,
    ) {
        TravelText(
            text = stringResource(id = R.string.review2_post_error),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = TravelTheme.spacing.medium2, vertical = 0.dp),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodySmall,
        )

        // Any non-null message shows the banner, including an empty string; null hides it
        // entirely.
        if (errorMessage != null) {
            // The banner gets no width or padding modifier, unlike the text and button around it.
            TravelNotificationBannerError(
                text = errorMessage,
                style = BannerStyle.MediumPadded,
            )
        }

        // The first argument is the button's content slot; onClick is forwarded unchanged, so the
        // tap goes straight to the caller's onRegisterNickNameClick.
        TravelOutlinedButton(
            {
                TravelText(text = stringResource(id = R.string.common_name_register))
            },
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = TravelTheme.spacing.medium2, vertical = 0.dp),
            size = ButtonSize.Large,
        )
    }
}

/**
 * Preview of the details branch: nickname is set, so ReviewerDetails is shown and the header is
 * not mandatory.
 */
@Composable
@Preview(showBackground = true)
fun PreviewPostReviewReviewerCardContent() {
    // Only nickname, ageRange, gender, isAgeAndGenderVisible and profileAvatar of this profile
    // reach the card; ageRange and gender must be non-null or the !! below throws.
    val review = ReviewUserProfile(
        userId = "user12345",
        profileAvatar = ReviewProfileMedia(id = "", url = "https://example.com/avatar.jpg"),
        coverImage = ReviewProfileMedia(
            id = "",
            url = "https://example.com/cover.jpg"
        ),
        userBio = "Travel enthusiast and food lover.",
        nickname = "John Doe",
        gender = Gender2.MALE,
        reviewCount = 120,
        likeCount = 201,
        viewCount = 15,
        isAgeAndGenderVisible = true,
        isEditable = false,
        ageRange = AgeGroup.THIRTY,
        snsLinks = listOf(
            ReviewProfileSns(
                platform = SnsPlatform.TWITTER,
                url = "https://twitter.com/johndoe",
                orderNo = 1
            ),
            ReviewProfileSns(
                platform = SnsPlatform.INSTAGRAM,
                url = "https://instagram.com/johndoe",
                orderNo = 2
            ),
        ),
        travelPurpose = null,
        travelCompanion = null,
    )

    // The card reads spacing, colors and typography from TravelTheme, so the preview is rendered
    // inside it.
    TravelTheme {
        PostReviewReviewerCardContent(
            nickname = review.nickname,
            ageRange = review.ageRange!!,
            gender = review.gender!!,
            isAgeAndGenderVisible = review.isAgeAndGenderVisible,
            iconData = DefaultReviewerIconData(),
            profileAvatar = review.profileAvatar,
            onRegisterNickNameClick = {},
        )
    }
}

/**
 * Preview of the register branch: nickname is null, so the header is mandatory, and with
 * errorMessage left at its default null no banner appears.
 */
@Composable
@Preview(showBackground = true)
fun PreviewPostReviewReviewerRegisterCardContent() {
    val review = ReviewUserProfile(
        userId = "",
        profileAvatar = ReviewProfileMedia(id = "", url = "https://example.com/avatar.jpg"),
        coverImage = ReviewProfileMedia(
            id = "",
            url = "https://example.com/cover.jpg"
        ),
        userBio = "",
        nickname = null,
        gender = Gender2.FEMALE,
        reviewCount = 1210,
        likeCount = 201,
        viewCount = 152,
        isAgeAndGenderVisible = false,
        isEditable = false,
        ageRange = AgeGroup.TWENTY,
        snsLinks = null,
        travelPurpose = AmenityOption.LEISURE,
        travelCompanion = CancellationOption.SOLO,
    )

    TravelTheme {
        // ageRange and gender are still unwrapped with !! here even though this branch never
        // displays them.
        PostReviewReviewerCardContent(
            nickname = review.nickname,
            ageRange = review.ageRange!!,
            gender = review.gender!!,
            isAgeAndGenderVisible = review.isAgeAndGenderVisible,
            iconData = DefaultReviewerIconData(),
            profileAvatar = review.profileAvatar,
            onRegisterNickNameClick = {},
        )
    }
}
