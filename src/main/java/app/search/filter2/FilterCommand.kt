package app.search.filter2

/**
 * A change to a filter page's selection, applied by ApplyFilterCommandLambda (declared nowhere in the first commit;
 * written from that lambda's branches): a chip's toggle (ChangeState), a price bound (PriceRangeCommand), or Clear.
 */
sealed interface FilterCommand

/** A price bound of the page's range; null leaves that side open. */
sealed interface PriceRangeCommand : FilterCommand

data class SetMinPrice(val minPrice: Float?) : PriceRangeCommand

data class SetMaxPrice(val maxPrice: Float?) : PriceRangeCommand

data object ClearFilters : FilterCommand
