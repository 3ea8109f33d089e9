/*
 * Serializable page of bookmarked provider plans with offset, limit and total count under a fixed
 * serial name; the three-argument constructor sets total to 0.
 */
package app.bookmark

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.bookmark.BookmarkPlansBody")
data class BookmarkPlansBody(
    val offset: Int,
    val limit: Int,
    val total: Int,
    val providerPlanList: List<BookmarkProviderPlan>
) {
    constructor(
        offset: Int,
        limit: Int,
        providerPlanList: List<BookmarkProviderPlan>
    ) : this(offset, limit, 0, providerPlanList)
}
