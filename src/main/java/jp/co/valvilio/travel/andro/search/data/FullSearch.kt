/*
 * Bundles a search, its selected filters by key, and the chosen sort order.
 */
package jp.co.valvilio.travel.andro.search.data

import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis

data class FullSearch(
    val search: Search,
    val filters: Map<String, List<String>>,
    val sortOrder: SortOrderBasis,
)
