package app.review.ui

import app.review.edit.BioArgs
import app.review.edit.EditProfileMainNavArgs
import app.review.edit.NickNameArgs
import app.review.edit.SnsNavArgs
import app.review.edit.SnsNavArgs2
import app.review.edit.UserId2
import app.review.models.ReviewerEditableProfile
import app.review.nav.EditProfileTextScreenDestination
import app.review.nav.UpdateNicknameScreenDestination
import com.google.android.gms.internal.measurement.F1_2
import encoding.ProtoBase64Utils
import navtype.EditProfileMainNavArgsNavType
import navtype.SnsLinkListNavArgsNavType
import player.PlayerController

/**
 * Navigation callback for one profile. Any action outside 0..3 falls through to the else branch.
 */
class ProfileNavigationAction(
    val navigator: PlayerController,
    val profile: ReviewerEditableProfile,
    val action: Int,
) : () -> Unit {

    // action picks the edit screen that is opened for the profile
    override fun invoke() {
        when (action) {
            0 -> {
                // The whole profile is serialized into the route, so the screen gets a snapshot
                // taken when this object was built.
                val navArgs = EditProfileMainNavArgs(profile)
                navigator.navigate(
                    F1_2.d(
                        "review/edit_profile_screen/" +
                            ProtoBase64Utils.encode(EditProfileMainNavArgsNavType.instance.serializer.toRouteString(navArgs))
                    )
                )
            }
            // A null nickname is passed as an empty string, so the screen never receives null.
            1 -> navigator.navigate(UpdateNicknameScreenDestination.invoke(NickNameArgs(profile.nickname ?: "")))
            2 -> navigator.navigate(EditProfileTextScreenDestination.invoke(BioArgs(profile.bio ?: "")))
            3 -> {
                // Null SNS links become an empty list before serialization.
                val navArgs = SnsNavArgs(SnsNavArgs2(profile.snsLinks ?: emptyList()))
                navigator.navigate(
                    F1_2.d(
                        "review/s_n_s_link_list_screen/" +
                            ProtoBase64Utils.encode(SnsLinkListNavArgsNavType.instance.serializer.toRouteString(navArgs))
                    )
                )
            }
            else -> navigator.navigate(EditProfileTextScreenDestination.invoke(UserId2(profile.userId)))
        }
    }
}
