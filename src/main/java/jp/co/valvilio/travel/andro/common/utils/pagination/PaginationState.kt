/*
 * Models a paginated list's states: Initial and Loading hold no items, while Loaded holds them.
 */
package jp.co.valvilio.travel.andro.common.utils.pagination

import jp.co.valvilio.travel.andro.common.error.TravelError

sealed interface PaginationState<out T> {
    data object Initial : PaginationState<Nothing>

    /**
     * A failed fetch keeps the items already loaded and sets error.
     */
    data class Loaded<T>(val data: List<T>, val error: TravelError? = null) : PaginationState<T>

    data object Loading : PaginationState<Nothing>
}
