package app.nav.settings

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.lifecycle.SavedStateHandle
import com.facebook.imagepipeline.nativecode.b_2
import com.google.android.gms.internal.measurement.D1_2
import player.DependencyGraph
import navscope.ComposeScope
import navscope.ComposeScopeImpl
import app.navigation.compose.ComposeDestination
import navspec.DefaultDestinationStyle
import navspec.NavDirection
import app.navigation.compose.NavRoute
import app.rpc.args.SearchNavigation
import app.setting.review.BrowsingHistoryScreen

/**
 * This destination takes no arguments, so its args type is Unit and route equals baseRoute.
 */
object BrowsingHistoryScreenDestination : ComposeDestination<Unit>(), NavRoute {
    override val route: String = "setting/browsing_history_screen"

    override val baseRoute: String = "setting/browsing_history_screen"

    override val arguments: List<Any> = emptyList()

    override val deepLinks: List<Any> = emptyList()

    /**
     * With no arguments, the object itself serves as the direction.
     */
    override operator fun invoke(navArgs: Unit): NavDirection = this

    override fun style(): b_2 = DefaultDestinationStyle

    override fun toString(): String = "BrowsingHistoryScreenDestination"

    override fun Content(scope: ComposeScope, composer: Composer, changed: Int) {
        composer.startRestartGroup(-34597801)
        val dirty: Int
        // Bits 0xe hold the change state of scope. A value of 0 means unknown, so the composer is
        // asked: 4 marks scope changed, 2 marks it the same.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Skip when the scope is unchanged and the composer allows skipping
        if ((dirty and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val scopeImpl = scope as ComposeScopeImpl
            val dependencies = scopeImpl.buildDependencies(composer, dirty and 0xe)
            BrowsingHistoryScreen(
                scopeImpl.navigator(),
                (dependencies as DependencyGraph).getDependency(SearchNavigation::class) as SearchNavigation,
                null,
                null,
                composer,
                64,
                12,
            )
        }
        // The lambda is registered with the caller's original changed, not dirty, and with id 0,
        // which ScreenContentLambda maps back to this object. A null result means no restart scope
        // is kept.
        composer.endRestartGroup()?.updateScope(ScreenContentLambda(changed, 0, this, scope))
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): Unit {
        D1_2.c(savedStateHandle)
        return Unit
    }

    override fun argsFrom(bundle: Bundle): Unit = Unit
}
