/*
 * Returns the search's type when enabled. Returns null when disabled or when search itself is
 * null.
 */
package app.provider

import jp.co.valvilio.travel.andro.search.data.Search
import jp.co.valvilio.travel.andro.search.data.SearchType

private class SearchTypeSelector(
    private val search: Search?,
    private val isEnabled: Boolean
) {
    operator fun invoke(): SearchType? {
        return when (isEnabled) {
            true -> search?.type
            else -> null
        }
    }
}
