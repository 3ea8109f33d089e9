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
import navtype.editProfileMainNavArgsNavType
import navtype.resultNavType

/**
 * The single required argument travels under the key "navArgs". The route placeholder, the
 * arguments list and both argsFrom overloads must all use that same key.
 */
object EditProfileScreenDestination : BaseRoute(), TypedDestinationSpec<EditProfileScreenDestinationNavArgs> {
    @Composable
    override fun DestinationScope<EditProfileScreenDestinationNavArgs>.Content() {
        // This cast throws ClassCastException for any other scope type, so the content only
        // renders inside an I9.e_2 scope.
        val scope = this
        val navArgs = (scope.a.value as EditProfileScreenDestinationNavArgs).navArgs
        val nav = scope.e()
        val resultBackNavigatorGuest = resultBackNavigator()
        // All three recipients use resultNavType and differ only by key class. They are passed by
        // position, so reordering them still compiles but wires results to the wrong parameter.
        val resultRecipientGuest = resultRecipient(a(), EditProfileTextScreenDestination::class, resultNavType)
        val resultRecipientAdultOption = resultRecipient(a(), PostSuccessClass::class, resultNavType)
        val resultRecipientTextSelection = resultRecipient(a(), AdultMealOptionScreenArgs::class, resultNavType)
        EditProfileScreen(nav, navArgs, resultBackNavigatorGuest, resultRecipientGuest, resultRecipientAdultOption, resultRecipientTextSelection)
    }

    override val route: String = "review/edit_profile_screen" + "/{navArgs}"
    override val style: DestinationStyle = DestinationStyle.Default
    override val arguments
        get() = listOf(navArgument("navArgs") { type = editProfileMainNavArgsNavType })
    override val baseRoute: String = "review/edit_profile_screen"
    override val deepLinks: List<NavDeepLink> = emptyList()
    /**
     * An absent entry throws, because this screen has no default arguments.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): EditProfileScreenDestinationNavArgs {
        val bytes = savedStateHandle.get<ByteArray>("navArgs")
        val navArgs = if (bytes != null) editProfileMainNavArgsNavType.serializer.a(bytes) as EditProfileMainNavArgs? else null
        return EditProfileScreenDestinationNavArgs(navArgs ?: throw RuntimeException("'navArgs' argument is mandatory, but was not present!"))
    }
    override fun argsFrom(bundle: Bundle?): EditProfileScreenDestinationNavArgs = EditProfileScreenDestinationNavArgs(
        editProfileMainNavArgsNavType.get(bundle, "navArgs") as EditProfileMainNavArgs?
            ?: throw RuntimeException("'navArgs' argument is mandatory, but was not present!")
    )
    override operator fun invoke(navArgs: EditProfileScreenDestinationNavArgs): Direction = invoke(navArgs)
    override fun toString(): String = "EditProfileScreenDestination"
}
