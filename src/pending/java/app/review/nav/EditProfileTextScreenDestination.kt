package app.review.nav

import I9.resultBackNavigator
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import app.review.edit.NavArgs
import editprofile.EditProfileTextScreen
import navtype.navArgsNavType
import navtype.resultNavType

/**
 * routeFor writes the same "review/edit_profile_text_screen/" prefix that baseRoute names, so the
 * two strings must change together.
 */
object EditProfileTextScreenDestination : J9.a_2(), J9.q<EditProfileTextScreenDestinationNavArgs> {
    @Composable
    override fun I9.c_2<EditProfileTextScreenDestinationNavArgs>.Content() {
        val scope = this as I9.e_2<*>
        val navArgs = (scope.a.value as EditProfileTextScreenDestinationNavArgs).navArgs
        // EditProfileScreenDestination's recipient keyed by this class decodes with resultNavType,
        // so results must go back with that same type.
        val resultBackNavigator = resultBackNavigator(resultNavType)
        EditProfileTextScreen(resultBackNavigator, navArgs)
    }

    override val route: String = "review/edit_profile_text_screen" + "/{navArgs}"
    override val baseRoute: String = "review/edit_profile_text_screen"
    override val deepLinks: List<Nothing> = emptyList()
    override val arguments
        get() = listOf(android.support.v4.media.session.b_2.t("navArgs") { type = navArgsNavType })
    /**
     * A missing "navArgs" entry throws instead of falling back to a default.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): EditProfileTextScreenDestinationNavArgs {
        val bytes = savedStateHandle.get<ByteArray>("navArgs")
        val navArgs = if (bytes != null) navArgsNavType.serializer.a(bytes) as NavArgs? else null
        return EditProfileTextScreenDestinationNavArgs(navArgs ?: throw RuntimeException("'navArgs' argument is mandatory, but was not present!"))
    }
    override fun argsFrom(bundle: Bundle?): EditProfileTextScreenDestinationNavArgs = EditProfileTextScreenDestinationNavArgs(
        navArgsNavType.get(bundle, "navArgs") as NavArgs?
            ?: throw RuntimeException("'navArgs' argument is mandatory, but was not present!")
    )
    override operator fun invoke(navArgs: EditProfileTextScreenDestinationNavArgs): J9.j = routeFor(navArgs.navArgs)
    override fun a(): com.facebook.imagepipeline.nativecode.b_2 = J9.e_2.e

    // Encodes the arguments into the route path.
    fun routeFor(navArgs: NavArgs): J9.l_2 {
        // navArgsNavType's serializer must match the one argsFrom decodes with, or the route
        // argument won't read back.
        return com.google.android.gms.internal.measurement.D2_2.i(
            "review/edit_profile_text_screen/",
            f7.a_2.l(navArgsNavType.serializer.d(navArgs))
        )
    }

    override fun toString(): String = "EditProfileTextScreenDestination"
}
