package app.review.nav

import H9.resultRecipient
import I9.resultBackNavigator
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
object EditProfileScreenDestination : J9.a_2(), J9.q<EditProfileScreenDestinationNavArgs> {
    @Composable
    override fun I9.c_2<EditProfileScreenDestinationNavArgs>.Content() {
        // This cast throws ClassCastException for any other scope type, so the content only
        // renders inside an I9.e_2 scope.
        val scope = this as I9.e_2<*>
        val navArgs = (scope.a.value as EditProfileScreenDestinationNavArgs).navArgs
        val nav = scope.e()
        val resultBackNavigatorGuest = resultBackNavigator(resultNavType)
        // All three recipients use resultNavType and differ only by key class. They are passed by
        // position, so reordering them still compiles but wires results to the wrong parameter.
        val resultRecipientGuest = resultRecipient(a(), EditProfileTextScreenDestination::class, resultNavType)
        val resultRecipientAdultOption = resultRecipient(a(), PostSuccessClass::class, resultNavType)
        val resultRecipientTextSelection = resultRecipient(a(), AdultMealOptionScreenArgs::class, resultNavType)
        EditProfileScreen(nav, navArgs, resultBackNavigatorGuest, resultRecipientGuest, resultRecipientAdultOption, resultRecipientTextSelection)
    }

    override val route: String = "review/edit_profile_screen" + "/{navArgs}"
    override fun a(): com.facebook.imagepipeline.nativecode.b_2 = J9.e_2.e
    override val arguments
        get() = listOf(android.support.v4.media.session.b_2.t("navArgs") { type = editProfileMainNavArgsNavType })
    override val baseRoute: String = "review/edit_profile_screen"
    override val deepLinks: List<Nothing> = emptyList()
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
    override operator fun invoke(navArgs: EditProfileScreenDestinationNavArgs): J9.j = invoke(navArgs)
    override fun toString(): String = "EditProfileScreenDestination"
}
