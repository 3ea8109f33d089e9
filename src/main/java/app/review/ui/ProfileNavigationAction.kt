/*
 * Turns a profile snapshot and an integer code into a no-argument callback that opens one profile
 * edit screen through the navigator. Code 0 opens the main edit screen with the whole profile, 1
 * the nickname screen, 2 the text screen with the bio, 3 the SNS link list, and any other value
 * the text screen with the user id.
 */
package app.review.ui

import app.review.edit.BioArgs
import app.review.edit.EditProfileMainNavArgs
import app.review.edit.NickNameArgs
import app.review.edit.SnsNavArgs
import app.review.edit.SNSNavArgs
import app.review.edit.UserIdArgs
import app.review.models.ReviewerEditableProfile
import app.review.nav.EditProfileScreenDestination
import app.review.nav.EditProfileScreenDestinationNavArgs
import app.review.nav.EditProfileTextScreenDestination
import app.review.nav.SNSLinkListScreenDestination
import app.review.nav.SNSLinkListScreenDestinationNavArgs
import app.review.nav.UpdateNicknameScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class ProfileNavigationAction(
    val navigator: DestinationsNavigator,
    val profile: ReviewerEditableProfile,
    val action: Int,
) : () -> Unit {

    // action picks the edit screen that is opened for the profile
    override fun invoke() {
        when (action) {
            0 -> {
                val navArgs = EditProfileMainNavArgs(profile)
                navigator.navigate(
                    EditProfileScreenDestination(
                        EditProfileScreenDestinationNavArgs(navArgs)
                    )
                )
            }
            // A null nickname becomes an empty string, so the screen is given text.
            1 -> navigator.navigate(UpdateNicknameScreenDestination.invoke(NickNameArgs(profile.nickname ?: "")))
            // A null bio is passed on as an empty string.
            2 -> navigator.navigate(EditProfileTextScreenDestination.routeFor(BioArgs(profile.userBio ?: "")))
            3 -> {
                // Null links become an empty list before being wrapped twice for the destination's
                // nav args.
                val navArgs = SnsNavArgs(SNSNavArgs(profile.snsLinks ?: emptyList()))
                navigator.navigate(
                    SNSLinkListScreenDestination(
                        SNSLinkListScreenDestinationNavArgs(navArgs)
                    )
                )
            }
            else -> navigator.navigate(EditProfileTextScreenDestination.routeFor(UserIdArgs(profile.userId)))
        }
    }
}
