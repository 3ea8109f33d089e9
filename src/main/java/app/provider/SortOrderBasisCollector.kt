package app.provider

import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis

/** Passes the given sort order basis through. */
class SortOrderBasisCollector(
    private val basis: SortOrderBasis
) {
    /**
     * The constructor value is returned unchanged and nothing else is read.
     */
    fun collect(): SortOrderBasis = basis
}
