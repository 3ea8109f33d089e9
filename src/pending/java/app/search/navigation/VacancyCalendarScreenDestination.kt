package app.search.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.booking.ui.VacancyCalendarScreen
import app.rpc.args.VacancyCalendarNavArgs
import app.savedstate.keywordSearchNavType
import app.savedstate.vacancyArgNavType
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction
import navargs.VacancyCalendarData

object VacancyCalendarScreenDestination : DestinationSpec<VacancyCalendarNavArgs> {
    /**
     * data is a required path segment, unlike optional query parameters.
     */
    override val route = "search/vacancy_calendar_screen/{data}"

    /**
     * Shown as a bottom sheet instead of a full screen.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet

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

    /**
     * The path must stay equal to baseRoute followed by the encoded data segment.
     */
    override fun invoke(navArgs: VacancyCalendarNavArgs): Direction {
        val data = navArgs.data
        // "%02null%03" stands for a null argument in the route
        val serialized = if (data == null) {
            "%02null%03"
        } else {
            // Serialized bytes are encoded so they fit in a single path segment.
            encodeForRoute(vacancyArgNavType.serializer.toByteArray(data))
        }
        return Direction("search/vacancy_calendar_screen/$serialized")
    }

    override fun argsFrom(bundle: Bundle?): VacancyCalendarNavArgs {
        // A missing argument throws, since the screen cannot open without it.
        val data: VacancyCalendarData = vacancyArgNavType.safeGet(bundle, "data")
            ?: throw RuntimeException("'data' argument is mandatory, but was not present!")
        return VacancyCalendarNavArgs(data)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): VacancyCalendarNavArgs {
        // The handle holds raw bytes, decoded with the same serializer that invoke used to encode
        // them.
        val bytes = savedStateHandle.get<ByteArray>("data")
        val data: VacancyCalendarData? = if (bytes != null) {
            vacancyArgNavType.serializer.fromByteArray(bytes)
        } else {
            null
        }
        // Same rule as the bundle variant: absent data throws.
        if (data == null) {
            throw RuntimeException("'data' argument is mandatory, but was not present!")
        }
        return VacancyCalendarNavArgs(data)
    }

    @Composable
    override fun DestinationScope<VacancyCalendarNavArgs>.Content() {
        // The screen sends a result back to its caller and also receives one from
        // AnnouncementDetailScreen.
        VacancyCalendarScreen(
            destinationsNavigator,
            navArgs,
            resultBackNavigator(),
            resultRecipient<AnnouncementDetailScreen, _>(keywordSearchNavType),
        )
    }

    override fun toString(): String = "VacancyCalendarScreenDestination"
}
