/*
 * Registers the edit-profile screen as a navigation destination whose single
 * EditProfileMainNavArgs value travels inside the route path. invoke serializes the value after
 * "review/edit_profile_screen/", and the navigation library matches it against the "{navArgs}"
 * placeholder declared in arguments. The two argsFrom overloads decode that value back from a
 * SavedStateHandle or a Bundle and throw when it is absent. Content unwraps the value and hands
 * it, the navigator, a back navigator and three result recipients to EditProfileScreen.
 */
package app.review.nav

import androidx.navigation.NavType
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.scope.resultRecipient
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import app.review.edit.EditProfileMainNavArgs
import editprofile.EditProfileScreen
import app.review.edit.Success
import app.review.edit.EditReviewerProfileResult
import com.ramcosta.composedestinations.scope.resultBackNavigator
import navtype.KtxSerializableNavType

/**
 * One KtxSerializableNavType instance is used by arguments, both argsFrom overloads and invoke, so
 * encoding and decoding go through the same serializer.
 */
private val editProfileMainNavArgsNavType = KtxSerializableNavType(EditProfileMainNavArgs.serializer())

object EditProfileScreenDestination : BaseRoute(), TypedDestinationSpec<EditProfileScreenDestinationNavArgs> {
    @Composable
    override fun DestinationScope<EditProfileScreenDestinationNavArgs>.Content() {
        val scope = this
        val navArgs = scope.navArgs.navArgs
        val nav = scope.destinationsNavigator
        // Lets the edit-profile screen pop itself and send back an EditReviewerProfileResult.
        // MyReviewPageScreenDestination registers a recipient keyed by this object with that same
        // type.
        val resultBackNavigatorGuest = resultBackNavigator<EditReviewerProfileResult>()
        // The recipients are keyed by the class of the destination that sends each result. They are
        // passed by position, so reordering them still compiles but wires results to the wrong parameter.
        val resultRecipientGuest = resultRecipient<EditProfileTextScreenDestination, EditReviewerProfileResult>()
        val resultRecipientAdultOption = resultRecipient<UpdateNicknameScreenDestination, String>()
        val resultRecipientTextSelection = resultRecipient<SNSLinkListScreenDestination, Success>()
        EditProfileScreen(nav, navArgs, resultBackNavigatorGuest, resultRecipientGuest, resultRecipientAdultOption, resultRecipientTextSelection)
    }

    // The placeholder name must equal the argument name "navArgs" used in arguments and in both
    // argsFrom overloads; if they differ, the argument stays unfilled and argsFrom throws.
    override val route: String = "review/edit_profile_screen" + "/{navArgs}"
    override val style: DestinationStyle = DestinationStyle.Default
    override val arguments
        get() = listOf(navArgument("navArgs") { type = editProfileMainNavArgsNavType })
    override val baseRoute: String = "review/edit_profile_screen"
    override val deepLinks: List<NavDeepLink> = emptyList()
    override fun argsFrom(savedStateHandle: SavedStateHandle): EditProfileScreenDestinationNavArgs {
        // Reads the raw bytes and decodes them with the nav type's serializer. A missing key and a
        // stored null both lead to the RuntimeException below.
        val bytes = savedStateHandle.get<ByteArray>("navArgs")
        val navArgs = if (bytes != null) editProfileMainNavArgsNavType.serializer.fromByteArray(bytes) else null
        return EditProfileScreenDestinationNavArgs(navArgs ?: throw RuntimeException("'navArgs' argument is mandatory, but was not present!"))
    }
    // A null bundle and a bundle without the "navArgs" key both end in the same mandatory-argument
    // exception.
    override fun argsFrom(bundle: Bundle?): EditProfileScreenDestinationNavArgs = EditProfileScreenDestinationNavArgs(
        bundle?.let { editProfileMainNavArgsNavType.get(it, "navArgs") }
            ?: throw RuntimeException("'navArgs' argument is mandatory, but was not present!")
    )
    // Builds the route from a literal copy of the base string rather than from baseRoute, so the
    // two strings have to be kept equal by hand.
    override operator fun invoke(navArgs: EditProfileScreenDestinationNavArgs): Direction =
        Direction("review/edit_profile_screen/" + editProfileMainNavArgsNavType.serializeValue(navArgs.navArgs))
    override fun toString(): String = "EditProfileScreenDestination"
}
