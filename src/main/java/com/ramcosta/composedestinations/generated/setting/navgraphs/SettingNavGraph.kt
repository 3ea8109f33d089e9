/*
 * Declares the settings navigation graph: a fixed route, the my page screen as its entry point,
 * and browsing history as the only other screen. The entry screen takes Unit, so the graph needs
 * no arguments and can be reached by its route alone.
 */
package com.ramcosta.composedestinations.generated.setting.navgraphs

import androidx.annotation.Keep
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.DirectionNavGraphSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.NavHostAnimatedDestinationStyle
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import app.nav.settings.BrowsingHistoryScreenDestination
import app.nav.settings.MyPageScreenDestination

@Keep
internal object SettingNavGraph : BaseRoute(), DirectionNavGraphSpec {

    /**
     * Null: this graph sets no transition style of its own.
     */
    override val defaultTransitions: NavHostAnimatedDestinationStyle? = null

    override val route: String = "setting/setting"

    override val baseRoute: String = route

    /**
     * Also present in destinations below, so the graph can host its own entry screen.
     */
    override val startRoute: TypedDestinationSpec<Unit> = MyPageScreenDestination

    override val destinations: List<DestinationSpec<*>> = listOf(
        BrowsingHistoryScreenDestination,
        MyPageScreenDestination
    )

    override val nestedNavGraphs: List<NavGraphSpec> = listOf(
    )

    override val arguments: List<NamedNavArgument> = listOf(
    )

    override val deepLinks: List<NavDeepLink> = listOf(
    )

    override fun toString(): String = "SettingNavGraph"
}
