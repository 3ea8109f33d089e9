/*
 * Shows the same reviewer profile twice in a column through PostReviewReviewerCardContent, the
 * first without and the second with an error message, so both states can be compared.
 */
package app.design.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.review.media.DefaultReviewerIconData
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import review.responses.ReviewUserProfile

/**
 * reviewerProfile's ageRange and gender must be non-null; otherwise the !! in invoke throws
 * NullPointerException.
 */
class PostReviewReviewerCardComposable(
    val reviewerProfile: ReviewUserProfile,
) {

    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium2),
            horizontalAlignment = Alignment.Start,
        ) {
            // Register taps do nothing, as the callback is an empty lambda; each card gets
            // vertical medium2 padding and no horizontal padding.
            PostReviewReviewerCardContent(
                nickname = reviewerProfile.nickname,
                ageRange = reviewerProfile.ageRange!!,
                gender = reviewerProfile.gender!!,
                isAgeAndGenderVisible = reviewerProfile.isAgeAndGenderVisible,
                iconData = DefaultReviewerIconData(),
                profileAvatar = reviewerProfile.profileAvatar,
                onRegisterNickNameClick = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = TravelTheme.spacing.medium2),
                errorMessage = null,
            )

            // The error text appears only when nickname is null, because the card passes it only
            // to the register prompt; with a nickname, both cards look the same.
            PostReviewReviewerCardContent(
                nickname = reviewerProfile.nickname,
                ageRange = reviewerProfile.ageRange!!,
                gender = reviewerProfile.gender!!,
                isAgeAndGenderVisible = reviewerProfile.isAgeAndGenderVisible,
                iconData = DefaultReviewerIconData(),
                profileAvatar = reviewerProfile.profileAvatar,
                onRegisterNickNameClick = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = TravelTheme.spacing.medium2),
                errorMessage = "Some error message"
            )
        }
    }
}
