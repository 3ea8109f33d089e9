/*
 * A signed-in member, carried as a TravelMarker holding that user's UserInfo.
 */
package app.search

import app.profile.models.UserInfo

data class Member(val userInfo: UserInfo) : TravelMarker
