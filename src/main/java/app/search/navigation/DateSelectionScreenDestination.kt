/*
 * Declares a dialog destination for the date selection screen that carries one required argument,
 * data. Navigating serializes the DateSelection's data into the path after the base route, and
 * DateSelectionDataNavType decodes the {data} placeholder. Content gives the screen its navigator,
 * the decoded arguments and a back navigator for returning a result. Both argsFrom overloads
 * rebuild the same DateSelection and throw when data is missing.
 */
package app.search.navigation

import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.rpc.args.DateSelection
import app.savedstate.DateSelectionDataNavType
import app.search.ui.DateSelectionScreen
import navargs.DateSelectionData
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object DateSelectionScreenDestination : BaseRoute(), TypedDestinationSpec<DateSelection> {
    override val baseRoute = "search/date_selection_screen"

    /**
     * The placeholder name must match the navArgument name and the keys read in both argsFrom
     * overloads.
     */
    override val route = "$baseRoute/{data}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("data") {
                type = DateSelectionDataNavType.instance
            }
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    // A null value is written as the nav type's null marker
    override operator fun invoke(
        navArgs: DateSelection
    ) = Direction("search/date_selection_screen/" + DateSelectionDataNavType.instance.serializeValue(navArgs.data))

    override val style: DestinationStyle
        get() = DestinationStyle.Dialog.Default

    @Composable
    override fun DestinationScope<DateSelection>.Content() {
        val scope = this
        DateSelectionScreen(
            destinationsNavigator,
            navArgs,
            scope.resultBackNavigator()
        )
    }

    override fun argsFrom(bundle: Bundle?): DateSelection {
        // A null bundle skips the lookup, leaves data null and so reaches the exception below.
        val data = bundle?.let { DateSelectionDataNavType.instance.get(it, "data") }
        if (data == null) {
            throw RuntimeException("'data' argument is mandatory, but was not present!")
        }
        return DateSelection(
            data = data,
        )
    }

    // The argument is stored as serialized bytes
    override fun argsFrom(savedStateHandle: SavedStateHandle): DateSelection {
        val navType = DateSelectionDataNavType.instance
        // A missing key gives null bytes, so the decode is skipped and the mandatory check throws;
        // stored bytes are turned back into the data object by the nav type's serializer.
        val bytes = savedStateHandle.get<ByteArray>("data")
        val data = if (bytes != null) {
            navType.serializer.fromByteArray(bytes)
        } else {
            null
        }
        if (data == null) {
            throw RuntimeException("'data' argument is mandatory, but was not present!")
        }
        return DateSelection(
            data = data,
        )
    }

    override fun toString(): String {
        return "DateSelectionScreenDestination"
    }
}
