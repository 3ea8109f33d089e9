package app.provider

import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis

// Packs the sort basis and both filter sets into a triple paired with the flag; the fourth value is ignored
internal val combineSortFilter: suspend (Set<*>, Set<*>, SortOrderBasis, Any?, Boolean) -> Pair<Triple<SortOrderBasis, Set<*>, Set<*>>, Boolean> =
  { filters, priceSelected, mode, _, descending ->
    Triple(mode, filters, priceSelected) to descending
  }
