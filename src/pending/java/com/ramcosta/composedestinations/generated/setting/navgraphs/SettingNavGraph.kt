package com.ramcosta.composedestinations.generated.setting.navgraphs

import E3.D_2
import E3.g_2
import J9.a_2
import J9.c_2
import J9.m_2
import J9.q
import J9.r_2
import J9.t_2
import androidx.annotation.Keep
import app.nav.settings.BrowsingHistoryScreenDestination
import app.nav.settings.MyPageScreenDestination

@Keep
internal object SettingNavGraph : a_2(), m_2 {

    override val defaultTransitions: c_2? = null

    override val route: String = "setting/setting"

    /**
     * Same as route, since this graph declares no arguments.
     */
    override val baseRoute: String = route

    /**
     * MyPageScreenDestination is the entry point and must also be listed in destinations.
     */
    override val startRoute: t_2 = MyPageScreenDestination

    override val destinations: List<q> = listOf(
        BrowsingHistoryScreenDestination,
        MyPageScreenDestination
    )

    override val nestedNavGraphs: List<r_2> = listOf(
    )

    override val arguments: List<g_2> = listOf(
    )

    override val deepLinks: List<D_2> = listOf(
    )

    /**
     * Returns a fixed name, not the route.
     */
    override fun toString(): String = "SettingNavGraph"
}
