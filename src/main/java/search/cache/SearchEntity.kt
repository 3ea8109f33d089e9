/*
 * Describes one stored search: optional area, location, suggestion and dates, plus guests, user
 * and the time of the search. Its Adapter supplies a String ColumnAdapter for every field except
 * id, so each of those values is stored as text.
 */
package search.cache

import app.cash.sqldelight.ColumnAdapter
import app.profile.models.MinimalUserInfo
import java.time.LocalDate
import jp.co.valvilio.travel.andro.location.data.LocationEntity
import jp.co.valvilio.travel.andro.search.data.Area
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchSuggestion
import jp.co.valvilio.travel.andro.search.data.repository.TimeStamp

/**
 * The nullable fields may be absent in a row, while guests, user info and timestamp are always
 * present.
 */
data class SearchEntity(
    val id: Long,
    val area: Area?,
    val location: LocationEntity?,
    val suggestion: SearchSuggestion?,
    val checkInDate: LocalDate?,
    val checkOutDate: LocalDate?,
    val guestInfo: Guests,
    val userInfo: MinimalUserInfo,
    val searchedAt: TimeStamp,
) {
    /**
     * Check-in and check-out take separate adapters even though both hold LocalDate, so each
     * column can use its own text form.
     */
    class Adapter(
        val areaAdapter: ColumnAdapter<Area, String>,
        val locationAdapter: ColumnAdapter<LocationEntity, String>,
        val suggestionAdapter: ColumnAdapter<SearchSuggestion, String>,
        val checkInDateAdapter: ColumnAdapter<LocalDate, String>,
        val checkOutDateAdapter: ColumnAdapter<LocalDate, String>,
        val guestInfoAdapter: ColumnAdapter<Guests, String>,
        val userInfoAdapter: ColumnAdapter<MinimalUserInfo, String>,
        val searchedAtAdapter: ColumnAdapter<TimeStamp, String>,
    )
}
