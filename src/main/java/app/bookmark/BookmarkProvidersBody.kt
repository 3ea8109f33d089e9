/*
 * Serializable page of bookmark providers, carrying the offset, the limit, a total count and the
 * providers on that page.
 */
package app.bookmark

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.bookmark.BookmarkProvidersBody")
data class BookmarkProvidersBody(
    val offset: Int,
    val limit: Int,
    val total: Int,
    val providers: List<BookmarkProvider>,
) {
    /**
     * This constructor always sets total to 0.
     */
    constructor(offset: Int, limit: Int, providers: List<BookmarkProvider>) : this(offset, limit, 0, providers)
}
