/*
 * Holds a new and an old TravelMarker value together, such as a Member.
 */
package app.search

data class UserInfoNewAndOld(
    val newUserInfo: TravelMarker,
    val oldUserInfo: TravelMarker,
)
