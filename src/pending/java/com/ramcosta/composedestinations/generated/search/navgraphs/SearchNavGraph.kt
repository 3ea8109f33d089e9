package com.ramcosta.composedestinations.generated.search.navgraphs

import E3.D_2
import E3.g_2
import J9.a_2
import J9.c_2
import J9.m_2
import J9.q
import J9.r_2
import J9.t_2
import androidx.annotation.Keep
import app.search.navigation.KeywordSearchScreenDestination
import app.search.navigation.SearchAreaListSearchScreenDestination

@Keep
internal object SearchNavGraph : a_2(), m_2 {

    override val defaultTransitions: c_2? = null

    override val route: String = "search/search"

    /**
     * No arguments here, so the base route is the full route.
     */
    override val baseRoute: String = route

    /**
     * Must be one of the destinations listed below.
     */
    override val startRoute: t_2 = SearchAreaListSearchScreenDestination

    override val destinations: List<q> = listOf(
        KeywordSearchScreenDestination,
        SearchAreaListSearchScreenDestination
    )

    override val nestedNavGraphs: List<r_2> = listOf(
    )

    override val arguments: List<g_2> = listOf(
    )

    override val deepLinks: List<D_2> = listOf(
    )

    override fun toString(): String = "SearchNavGraph"
}
