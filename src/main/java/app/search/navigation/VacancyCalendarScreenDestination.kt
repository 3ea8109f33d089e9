/*
 * Describes the dialog-style destination for the vacancy calendar screen, whose single mandatory
 * argument, data, travels as a path segment encoded by vacancyArgNavType. invoke serializes the
 * value into the route. The two argsFrom readers decode it back from a Bundle or a
 * SavedStateHandle and throw when it is missing. Content hands the value to the screen together
 * with a result back navigator and a result recipient. Writing and reading both go through the
 * same nav type, so the encoded segment has to round-trip through it.
 */
package app.search.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.booking.ui.VacancyCalendarScreen
import app.rpc.args.GuestSelectionResultArgs
import app.rpc.args.VacancyCalendar as VacancyCalendarNavArgs
import app.savedstate.vacancyArgNavType
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import navargs.VacancyCalendarData

object VacancyCalendarScreenDestination : BaseRoute(), TypedDestinationSpec<VacancyCalendarNavArgs> {
    /**
     * Because data is a path segment, it must be present for the route to match.
     */
    override val route = "search/vacancy_calendar_screen/{data}"

    /**
     * Shown over the caller (the screen draws its own dialog, as the date selection does; the bottom-sheet style
     * needs the bottom-sheet library, which the build lacks).
     */
    override val style: DestinationStyle = DestinationStyle.Dialog.Default

    override val baseRoute: String
        get() = "search/vacancy_calendar_screen"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("data") {
                type = vacancyArgNavType
            },
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override fun invoke(navArgs: VacancyCalendarNavArgs): Direction {
        val data = navArgs.data
        // "%02null%03" stands for a null argument in the route
        val serialized = if (data == null) {
            "%02null%03"
        } else {
            // serializeValue produces the text placed in the path, and vacancyArgNavType parses
            // that text back when the destination is opened.
            vacancyArgNavType.serializeValue(data)
        }
        return Direction("search/vacancy_calendar_screen/$serialized")
    }

    override fun argsFrom(bundle: Bundle?): VacancyCalendarNavArgs {
        // A null bundle and an absent value both end in the same RuntimeException, since the
        // screen cannot be built without data.
        val data: VacancyCalendarData = bundle?.let { vacancyArgNavType.get(it, "data") }
            ?: throw RuntimeException("'data' argument is mandatory, but was not present!")
        return VacancyCalendarNavArgs(data)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): VacancyCalendarNavArgs {
        // This path expects raw bytes under data and decodes them with the nav type's serializer
        // instead of its get method.
        val bytes = savedStateHandle.get<ByteArray>("data")
        val data: VacancyCalendarData? = if (bytes != null) {
            vacancyArgNavType.serializer.fromByteArray(bytes)
        } else {
            null
        }
        // Missing bytes also end here, so both readers fail in the same way.
        if (data == null) {
            throw RuntimeException("'data' argument is mandatory, but was not present!")
        }
        return VacancyCalendarNavArgs(data)
    }

    @Composable
    override fun DestinationScope<VacancyCalendarNavArgs>.Content() {
        // The screen sends a result back to its caller and also receives one from
        // the guest selection.
        VacancyCalendarScreen(
            destinationsNavigator,
            navArgs,
            resultBackNavigator(),
            resultRecipient<GuestSelectionScreenDestination, GuestSelectionResultArgs>(),
        )
    }

    override fun toString(): String = "VacancyCalendarScreenDestination"
}
