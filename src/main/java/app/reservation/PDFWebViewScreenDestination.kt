/*
 * Wires PDFWebViewScreen into navigation with a title, a url and a preview flag as three required
 * path segments. invoke builds the route by serializing the two strings with
 * DestinationsStringNavType and appending the flag's text. The argsFrom overloads read all three
 * values back from a SavedStateHandle or a Bundle. Any absent value throws, and Content passes the
 * values to the screen together with the navigator.
 */
package app.reservation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.reservation.ui.PDFWebViewScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

data object PDFWebViewScreenDestination : TypedDestinationSpec<PDFWebViewScreenDestinationNavArgs> {

    override val baseRoute: String = "reservation/p_d_f_web_view_screen"

    /**
     * The segment order here must match the order in which invoke appends the values.
     */
    override val route: String = "$baseRoute/{title}/{url}/{isTravelConditionPreview}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
                    navArgument("title") { type = DestinationsStringNavType },
                    navArgument("url") { type = DestinationsStringNavType },
                    navArgument("isTravelConditionPreview") { type = NavType.BoolType },
                    )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle
        get() = DestinationStyle.Default

    /**
     * Unlike the other destinations there is no operator overload, so the route is built here
     * directly. A preview flag of true makes the last segment "true".
     */
    override fun invoke(navArgs: PDFWebViewScreenDestinationNavArgs): Direction {
        return Direction(
            route = "reservation/p_d_f_web_view_screen" + "/" + DestinationsStringNavType.serializeValue("title", navArgs.title) + "/" + DestinationsStringNavType.serializeValue("url", navArgs.url) + "/" + (navArgs.isTravelConditionPreview.toString() ?: "%02null%03")
        )
    }

    /**
     * The flag is read as Any? and then cast, so a stored value that is not a Boolean is handled
     * like a missing one and throws.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): PDFWebViewScreenDestinationNavArgs {
        val PDFWebViewScreenDestinationArgs = savedStateHandle.run {
                    PDFWebViewScreenDestinationNavArgs(
                        title = get<String>("title") ?: throw RuntimeException("'title' argument is mandatory, but was not present!"),
                        url = get<String>("url") ?: throw RuntimeException("'url' argument is mandatory, but was not present!"),
                        isTravelConditionPreview = get<Any?>("isTravelConditionPreview") as? Boolean ?: throw RuntimeException("'isTravelConditionPreview' argument is mandatory, but was not present!"),
                        )
                }
        return PDFWebViewScreenDestinationArgs
    }

    @Composable
    override fun DestinationScope<PDFWebViewScreenDestinationNavArgs>.Content() {
        val data = navArgs
        PDFWebViewScreen(
                    destinationsNavigator,
                    data.title,
                    data.url,
                    data.isTravelConditionPreview,
                                )
    }

    /**
     * Strings are read with NavType.StringType even though invoke wrote them with
     * DestinationsStringNavType. The flag uses the same as? cast as the SavedStateHandle path, so
     * a null bundle or a non-Boolean value throws.
     */
    override fun argsFrom(bundle: Bundle?): PDFWebViewScreenDestinationNavArgs {
        return PDFWebViewScreenDestinationNavArgs(
            title = bundle?.let { NavType.StringType.get(it, "title") } ?: throw RuntimeException("'title' argument is mandatory, but was not present!"),
            url = bundle?.let { NavType.StringType.get(it, "url") } ?: throw RuntimeException("'url' argument is mandatory, but was not present!"),
            isTravelConditionPreview = bundle?.get("isTravelConditionPreview") as? Boolean ?: throw RuntimeException("'isTravelConditionPreview' argument is mandatory, but was not present!"),
        )
    }
}
