package app.search

import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository

/**
 * The search view models' handle on the search repository (their areaListUtil), written from its
 * callers: they reach the repository through it to hand search types to the search panel.
 */
class AreaListUtil(
    val repository: SearchRepository,
)
