/*
 * Wraps a reviewer profile in a callable object whose composable invoke renders the reviewer card
 * at full width with vertical padding, passing the profile's fields through.
 */
package app.design.sheets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.review.media.LeisureStyle
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import review.responses.ReviewUserProfile

class ReviewerCardContentLambda(val profile: ReviewUserProfile) {
  /**
   * Profile card, shown for reviewer information.
   */
  @Composable
  public operator fun invoke() {
    val nickname = profile.nickname
    // checkNotNull throws IllegalStateException when ageRange or gender is null, so both must be
    // set even if isAgeAndGenderVisible is false.
    val ageGroup = checkNotNull(profile.ageRange)
    val gender = checkNotNull(profile.gender)
    // A fresh LeisureStyle each composition, not taken from the profile.
    val relaxationType = LeisureStyle()
    // remember keeps one no-op lambda across recompositions.
    val onClick = remember { {} }
    val photoUrl = profile.profileAvatar
    PostReviewReviewerCardContent(
        nickname = nickname,
        ageGroup = ageGroup,
        gender = gender,
        profileAvatar = photoUrl,
        relaxationType = relaxationType,
        showAgeAndGender = profile.isAgeAndGenderVisible,
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = TravelTheme.spacing.medium2),
    )
  }
}
