/*
 * Describes the navigation destination for the price range filter screen. It declares a route with
 * two optional float query arguments, min and max, and builds Directions from values. It reads
 * those arguments back from a Bundle or a SavedStateHandle and renders the screen with them. The
 * invoke overload, both argsFrom readers, the route template and the arguments list all refer to
 * min and max by string, so the names must stay identical across them.
 */
package app.search.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.search.ui.PriceRangeFilterScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsFloatNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object PriceRangeFilterScreenDestination : DestinationSpec<PriceRangeFilterScreenDestinationNavArgs> {
    override val baseRoute = "search/price_range_filter_screen"

    /**
     * Query-string placeholders, together with nullable = true below, let either bound be left
     * out.
     */
    override val route = "$baseRoute?min={min}&max={max}"

    override val style: DestinationStyle
        get() = DestinationStyle.Default

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("min") {
                type = DestinationsFloatNavType
                nullable = true
            },
            navArgument("max") {
                type = DestinationsFloatNavType
                nullable = true
            },
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    /**
     * Each value is turned into text with Float.toString; for example, invoke(10f, null) yields
     * search/price_range_filter_screen?min=10.0&max=%02null%03.
     */
    operator fun invoke(min: Float?, max: Float?): Direction {
        // "%02null%03" stands for a null argument in the route
        val minValue = min?.toString() ?: "%02null%03"
        val maxValue = max?.toString() ?: "%02null%03"
        return Direction("search/price_range_filter_screen?min=$minValue&max=$maxValue")
    }

    override fun invoke(navArgs: PriceRangeFilterScreenDestinationNavArgs): Direction =
        invoke(navArgs.min, navArgs.max)

    override fun argsFrom(bundle: Bundle?): PriceRangeFilterScreenDestinationNavArgs {
        // A null bundle, a missing key or a value of any other type all become null here rather
        // than raising an error.
        val min = bundle?.get("min") as? Float
        val max = bundle?.get("max") as? Float
        return PriceRangeFilterScreenDestinationNavArgs(min, max)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): PriceRangeFilterScreenDestinationNavArgs {
        val min = savedStateHandle.get<Any>("min") as? Float
        val max = savedStateHandle.get<Any>("max") as? Float
        return PriceRangeFilterScreenDestinationNavArgs(min, max)
    }

    @Composable
    override fun DestinationScope<PriceRangeFilterScreenDestinationNavArgs>.Content() {
        // Destructuring follows the data class order, so min is read first and max second.
        val (min, max) = navArgs

        PriceRangeFilterScreen(
            destinationsNavigator,
            min,
            max,
            resultBackNavigator(),
        )
    }

    override fun toString(): String = "PriceRangeFilterScreenDestination"
}
