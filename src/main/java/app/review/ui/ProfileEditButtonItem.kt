package app.review.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.profile.EditProfileButton
import app.review.models.ReviewerEditableProfile
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Emits nothing at all unless the profile is editable.
 */
fun ProfileEditButtonItem(
    state: UserProfileViewState,
    userIdState: State<String>,
    reviewsState: State<UserReviewsViewState>,
    navigator: DestinationsNavigator,
): @Composable LazyItemScope.() -> Unit = {
    if (state.isEditable) {
        // Every field comes from the view state except the last (the user id), which takes the current
        // userIdState value (the page's user id state, as the compiled form ProfileSummaryItem passes it).
        val profile = ReviewerEditableProfile(
            state.profileImage,
            state.coverImage,
            state.nickname,
            state.userBio,
            state.snsLinks,
            state.isAgeAndGenderVisible,
            userIdState.value,
        )
        VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
        val reviewsStateValue = reviewsState.value
        // The button shows only when edit items (the reviews state's data) exist and loading has
        // finished, and it always opens the main edit screen.
        if (!reviewsStateValue.data.isEmpty() && !reviewsStateValue.isLoading) {
            EditProfileButton(Modifier.fillMaxWidth(), ProfileNavigationAction(navigator, profile, 0))
        }
    }
}
