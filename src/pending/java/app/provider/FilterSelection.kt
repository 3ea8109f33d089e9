package app.provider

/**
 * Criteria carrying a new list of filters.
 */
data class New(
    val filters: List<Any?>,
) : FilterCriteria
