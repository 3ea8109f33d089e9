package app.campaign

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.T
import campaign.CampaignScreen
import com.facebook.imagepipeline.nativecode.b_2
import com.google.android.gms.internal.measurement.D1_2
import player.DependencyContainer
import app.navigation.compose.ComposeDestination
import app.navigation.compose.NavDestinationMarker
import app.navigation.compose.NavRoute
import app.navigation.compose.SimpleDestinationRegistrar
import app.rpc.args.ExternalNavigatorLambda
import scope.ComposeScope
import scope.ComposeScopeImpl

public object CampaignScreenDestination : ComposeDestination(), NavDestinationMarker {
    /**
     * With no arguments, baseRoute is the same string as route.
     */
    override val route: String get() = "campaign/campaign_screen"
    override val baseRoute: String get() = route

    /**
     * The destination takes no arguments, so the object itself serves as the route.
     */
    override operator fun invoke(navArgs: Unit): NavRoute {
        return this
    }

    /**
     * No arguments to read, so the bundle is ignored, including null.
     */
    override fun argsFrom(bundle: Bundle?) {
        return
    }

    override fun argsFrom(savedStateHandle: T) {
        D1_2.c(savedStateHandle)
    }

    @Composable
    public override fun ComposeScope.Content() {
        // Assumes the scope is a ComposeScopeImpl and the built dependencies a
        // DependencyContainer; any other type throws ClassCastException.
        val dependencies = (this as ComposeScopeImpl).buildDependencies() as DependencyContainer
        val externalNavigator = dependencies.require(ExternalNavigatorLambda::class).get
        CampaignScreen(externalNavigator)
    }

    override val arguments: List<Any>
        get() = emptyList()

    override val deepLinks: List<Any>
        get() = emptyList()

    override val destinationInfo: b_2
        get() = SimpleDestinationRegistrar.DEFAULT

    override fun toString(): String {
        return "CampaignScreenDestination"
    }
}
