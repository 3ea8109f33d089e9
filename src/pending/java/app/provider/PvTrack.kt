/*
 * An immutable value holding offset, limit and total counts, a provider list and an optional
 * search type.
 */
package app.provider

import jp.co.valvilio.travel.andro.search.data.SearchType

data class PvTrack(
    val offset: Int,
    val limit: Int,
    val total: Int,
    val providers: List<Provider>,
    val type: SearchType?
)
