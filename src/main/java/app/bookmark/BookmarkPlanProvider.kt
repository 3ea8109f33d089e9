/*
 * Serializable hotel record with its rating; the secondary constructor fixes hotel number 1, a
 * long name, a null info URL and a set area.
 */
package app.bookmark

import kotlinx.serialization.Serializable

@Serializable
data class BookmarkPlanProvider(
    val hotelNo: Int,
    val hotelName: String,
    val hotelInfoUrl: String?,
    val detailAreaName: String?,
    val ratingInfo: RatingInfo
) {
    constructor(
        ratingInfo: RatingInfo
    ) : this(
        1, "Test Hotel with aaa very long name that is nonsense to understand",
        null, "Hakone, Kanagawa, Japan, Asia, Earth, Solar system", ratingInfo
    )
}
