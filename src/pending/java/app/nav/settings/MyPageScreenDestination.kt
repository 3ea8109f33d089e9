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
import settingscreens.MyPageScreen

object MyPageScreenDestination : ComposeDestination<Unit>(), NavRoute {
    override val route: String = "setting/my_page_screen"

    override val baseRoute: String = "setting/my_page_screen"

    override val arguments: List<Any> = emptyList()

    override val deepLinks: List<Any> = emptyList()

    override operator fun invoke(navArgs: Unit): NavDirection = this

    override fun style(): b_2 = DefaultDestinationStyle

    override fun toString(): String = "MyPageScreenDestination"

    override fun Content(scope: ComposeScope, composer: Composer, changed: Int) {
        composer.startRestartGroup(1642982285)
        val dirty: Int
        if ((changed and 0xe) == 0) {
            // If the caller gave no change state for scope (bits 0xe are 0), the composer compares
            // scope itself: 4 means changed, 2 means the same.
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Skip when the scope is unchanged and the composer allows skipping
        if ((dirty and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            MyPageScreen(
                ((scope as ComposeScopeImpl).buildDependencies(composer, dirty and 0xe) as DependencyGraph)
                    .getDependency(SearchNavigation::class) as SearchNavigation,
                null,
                composer,
                8,
                2,
            )
        }
        // Id 1 selects the MyPageScreenDestination branch in ScreenContentLambda. The original
        // changed is stored so a restart recomputes dirty.
        composer.endRestartGroup()?.updateScope(ScreenContentLambda(changed, 1, this, scope))
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): Unit {
        D1_2.c(savedStateHandle)
        return Unit
    }

    override fun argsFrom(bundle: Bundle): Unit = Unit
}
