package jp.co.valvilio.travel.andro.common.utils.pagination

/**
 * Sealed, so a when over these cases can be exhaustive without an else branch.
 */
sealed interface PaginationAction {

    data class LoadMore<T>(
        val total: Int = -1,
        val limit: Int = 30,
        val additionalRequest: T
    ) : PaginationAction


    data object Reset : PaginationAction

    /**
     * Unlike LoadMore, carries no total field.
     */
    data class ResetAndLoad<T>(
        val limit: Int = 30,
        val additionalRequest: T
    ) : PaginationAction
}
