package app.provider

/**
 * Filter criteria given as a list of filters.
 */
data class Old(
    val filters: List<*>
) : FilterCriteria
