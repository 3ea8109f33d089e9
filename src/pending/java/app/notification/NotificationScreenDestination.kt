package app.notification

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.T
import app.airline.Airline
import app.navigation.compose.ComposeDestination
import app.navigation.compose.NavDestinationMarker
import app.navigation.compose.NavRoute
import app.navigation.compose.SimpleDestinationRegistrar
import player.DependencyGraph
import app.notification.ui.NotificationScreen
import app.ui2.ComposeScope
import app.ui2.ComposeScopeImpl
import com.facebook.imagepipeline.nativecode.b_2
import com.google.android.gms.internal.measurement.D1_2

object NotificationScreenDestination : ComposeDestination(), NavDestinationMarker {

    override val style: b_2
        get() = SimpleDestinationRegistrar

    override val baseRoute = "notification/notification_screen"

    override val route get() = baseRoute

    /**
     * The destination takes no arguments, so the object itself serves as its own route.
     */
    override operator fun invoke(navArgs: Unit): NavRoute = this

    override fun argsFrom(bundle: Bundle?) = Unit

    override fun argsFrom(entry: T) {
        D1_2.c(entry)
    }

    override val deepLinks = emptyList<Any>()
    override val arguments = emptyList<Any>()

    @Composable
    override fun ComposeScope.Content() {
        // Assumes the scope is always a ComposeScopeImpl; any other ComposeScope throws
        // ClassCastException here.
        val scopeImpl = this as ComposeScopeImpl
        val deps = scopeImpl.buildDependencies()
        // The Airline is looked up from the dependency graph on every composition, and the casts
        // throw if the types differ.
        NotificationScreen(
            scopeImpl.navigator(),
            (deps as DependencyGraph).require(Airline::class) as Airline
        )
    }

    override fun toString(): String = "NotificationScreenDestination"
}
