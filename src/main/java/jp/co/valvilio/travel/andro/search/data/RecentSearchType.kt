/*
 * Wraps a recent search as either Local, which also carries a search entity id, or NonLocal, which
 * carries nothing more.
 */
package jp.co.valvilio.travel.andro.search.data

sealed class RecentSearchType {
    abstract val recentSearch: RecentSearch

    data class Local(override val recentSearch: RecentSearch, val searchEntityId: Long) :
        RecentSearchType()

    data class NonLocal(override val recentSearch: RecentSearch) : RecentSearchType()
}
