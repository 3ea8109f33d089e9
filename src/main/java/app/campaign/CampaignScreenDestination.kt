/*
 * Registers the campaign screen as a navigation destination that takes no arguments and has no
 * deep links and the default style, so its fixed route string alone identifies it. Navigating to
 * it uses the object itself as the Direction. Rendering pulls an external navigator from the
 * destination's dependencies and hands CampaignScreen a lambda that returns it as
 * SearchNavigation.
 */
package app.campaign

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import android.os.Bundle
import androidx.compose.runtime.Composable
import app.campaign2.CampaignScreen
import app.rpc.args.ExternalNavigatorLambda
import app.rpc.args.SearchNavigation

public object CampaignScreenDestination : BaseRoute(), TypedDestinationSpec<Unit>, DirectionDestinationSpec {
    override val route: String get() = "campaign/campaign_screen"
    /**
     * The base route equals the route because there are no argument placeholders to strip.
     */
    override val baseRoute: String get() = route

    /**
     * With no arguments, the object itself serves as the Direction for its fixed route.
     */
    override operator fun invoke(navArgs: Unit): Direction {
        return this
    }

    override fun argsFrom(bundle: Bundle?) {
        return
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle) {
    }

    @Composable
    public override fun DestinationScope<Unit>.Content() {
        val dependencies = this.buildDependencies()
        // The get property is read once here, and the lambda below calls it each time
        // CampaignScreen asks for navigation.
        val externalNavigator = dependencies.require<ExternalNavigatorLambda>().get
        CampaignScreen({ externalNavigator() as SearchNavigation })
    }

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle
        get() = DestinationStyle.Default

    override fun toString(): String {
        return "CampaignScreenDestination"
    }
}
