/*
 * Declares the text-editing screen as a destination that carries one NavArgs value in its route
 * and returns an EditReviewerProfileResult. routeFor encodes the value after
 * "review/edit_profile_text_screen/", and invoke delegates to it. The two argsFrom overloads
 * decode the value again and fail with a RuntimeException when it is missing. Content passes the
 * decoded value and a result back navigator to EditProfileTextScreen.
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
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import app.review.edit.NavArgs
import editprofile.EditProfileTextScreen
import app.review.edit.EditReviewerProfileResult
import com.ramcosta.composedestinations.scope.resultBackNavigator
import navtype.KtxSerializableNavType

/**
 * This single nav type instance serves arguments, both argsFrom overloads and routeFor alike.
 */
private val navArgsNavType = KtxSerializableNavType(NavArgs.serializer())

object EditProfileTextScreenDestination : BaseRoute(), TypedDestinationSpec<EditProfileTextScreenDestinationNavArgs> {
    @Composable
    override fun DestinationScope<EditProfileTextScreenDestinationNavArgs>.Content() {
        val scope = this
        val navArgs = scope.navArgs.navArgs
        // The result type matches the one EditProfileScreenDestination registers for results keyed
        // by this destination.
        val resultBackNavigator = resultBackNavigator<EditReviewerProfileResult>()
        EditProfileTextScreen(resultBackNavigator, navArgs)
    }

    // "{navArgs}" must match the argument name read by both argsFrom overloads.
    override val route: String = "review/edit_profile_text_screen" + "/{navArgs}"
    override val baseRoute: String = "review/edit_profile_text_screen"
    override val deepLinks: List<NavDeepLink> = emptyList()
    override val arguments
        get() = listOf(navArgument("navArgs") { type = navArgsNavType })
    override fun argsFrom(savedStateHandle: SavedStateHandle): EditProfileTextScreenDestinationNavArgs {
        // A missing key gives null bytes, which become null here and then the mandatory-argument
        // exception.
        val bytes = savedStateHandle.get<ByteArray>("navArgs")
        val navArgs = if (bytes != null) navArgsNavType.serializer.fromByteArray(bytes) else null
        return EditProfileTextScreenDestinationNavArgs(navArgs ?: throw RuntimeException("'navArgs' argument is mandatory, but was not present!"))
    }
    // A null bundle, or a bundle with no "navArgs" entry, ends in the same exception.
    override fun argsFrom(bundle: Bundle?): EditProfileTextScreenDestinationNavArgs = EditProfileTextScreenDestinationNavArgs(
        bundle?.let { navArgsNavType.get(it, "navArgs") }
            ?: throw RuntimeException("'navArgs' argument is mandatory, but was not present!")
    )
    // invoke and routeFor produce the same Direction. routeFor lets callers pass a bare NavArgs
    // without building the wrapper first.
    override operator fun invoke(navArgs: EditProfileTextScreenDestinationNavArgs): Direction = routeFor(navArgs.navArgs)
    override val style: DestinationStyle = DestinationStyle.Default

    // Encodes the arguments into the route path.
    fun routeFor(navArgs: NavArgs): Direction {
        return Direction("review/edit_profile_text_screen/" + navArgsNavType.serializeValue(navArgs))
    }

    override fun toString(): String = "EditProfileTextScreenDestination"
}
