/*
 * Holds serializable paging metadata in which every page and record count and every index is kept
 * as a string.
 */
package app.reservation.data

import kotlinx.serialization.Serializable

@Serializable
data class PagingInfo(
    val currentPage: String,
    val endIndex: String,
    val pageCount: String,
    val recordCount: String,
    val startIndex: String
)
