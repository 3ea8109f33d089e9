/*
 * Converts search data between the forms the search screens use. It builds a Search from a
 * SearchType with the current clock and turns an area Search into a RecentSearchType.Local. It
 * flattens RecentSearchFilters into key/value pairs and rebuilds them from a key-to-list map. It
 * also maps each SearchType to a map camera position, top-bar text, query text and no-provider
 * snackbar resources. Many helpers branch with a when over every SearchType or SearchSuggestion
 * subtype, and several throw IllegalStateException for subtypes they do not handle, so callers
 * must pass only the kinds each one accepts.
 */
package jp.co.valvilio.travel.andro.search.data

import java.time.LocalDate
import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateTimeSerializer
import kotlinx.serialization.Serializable
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.location.data.LocationEntity
import jp.co.valvilio.travel.andro.location.data.SearchableArea

/**
 * 検索データ。
 */
@Serializable
data class Search(
    val entityId: Long,
    val type: SearchType,
    /**
     * 宿泊日。
     */
    @Serializable(with = LocalDateSerializer::class) override val checkInDate: LocalDate?,
    /**
     * チェックアウト日。
     */
    @Serializable(with = LocalDateSerializer::class) override val checkOutDate: LocalDate?,
    /**
     * 利用者数。
     */
    override val guests: Guests,
    /**
     * 検索日時。
     */
    @Serializable(with = LocalDateTimeSerializer::class) val searchedAt: LocalDateTime
) : SearchData

/**
 * Zoom used when toInitialPosition centres the camera on a location search's own coordinates; it
 * is far closer than JAPAN_POSITION's zoom of 5.
 */
const val INITIAL_ZOOM_LEVEL_LOCATION_SEARCH = 15f
/**
 * Fallback camera for every non-location search and for a null SearchType; the arguments are
 * target, zoom 5, tilt 0 and bearing 0.
 */
val JAPAN_POSITION = CameraPosition(
    LatLng(36.166792939522495, 137.73797784000635),
    5f, 0.0f, 0.0f
)

/**
 * Sums the seven per-category head counts and leaves roomNum out. Example: adultNum 2, upClassNum
 * 1, infantWithBNum 1 and the rest 0 give 4.
 */
fun RecentSearch.getGuestCount() = adultNum + upClassNum + lowClassNum +
        infantWithoutMBNum + infantWithBNum + infantWithMBNum + infantWithMNum

fun Search.toRecentSearchType(
    filter: RecentSearchFilters
): RecentSearchType.Local {
    // Only area searches can become a recent-search entry; bookmark, keyword and location searches
    // throw IllegalStateException, so callers must check the type first.
    return when (type) {
        is SearchType.AreaSearch -> {
            // Copies the dates and the area's pathId and name, and takes each RecentSearch count
            // from one Guests field, so a new guest category needs a field on both sides.
            val recent = RecentSearch(
                id = "",
                checkInDate = checkInDate,
                checkOutDate = checkOutDate,
                pathId = type.area.pathId,
                areaName = type.area.name,
                roomNum = guests.nRooms,
                adultNum = guests.nAdults,
                upClassNum = guests.nHighElementaryStudent,
                lowClassNum = guests.nLowElementaryStudent,
                infantWithoutMBNum = guests.nKidsNone,
                infantWithBNum = guests.nKidsFutonOnly,
                infantWithMBNum = guests.nKidsMealFuton,
                infantWithMNum = guests.nKidsMealOnly,
                filter = filter
            )
            // The Search's entityId travels with the entry as searchEntityId.
            RecentSearchType.Local(recentSearch = recent, searchEntityId = entityId)
        }
        is SearchType.BookmarkSearch,
        is SearchType.KeywordSearch,
        is SearchType.LocationSearch -> throw IllegalStateException("Not applicable")
    }
}

private fun getPrefectureName(pathId: String, areaName: String, areasData: CountryAreas) {}

/**
 * Area searches give the area name, keyword searches the suggestion text, location searches a
 * fixed English label and bookmark searches an empty string.
 */
fun SearchType.getRatQuery(): String {
    return when (this) {
        is SearchType.AreaSearch -> {
            val selectedArea = area
            selectedArea.name
        }
        is SearchType.BookmarkSearch -> ""
        is SearchType.KeywordSearch -> {
            suggestion.suggestion
        }
        is SearchType.LocationSearch -> {
            "Search this area"
        }
    }
}

/**
 * Only airport, spot and station suggestions carry a searchArea; area, hotel and onsen suggestions
 * throw IllegalStateException.
 */
fun SearchSuggestion.getSearchableArea(): SearchableArea {
    return when (this) {
        is SearchSuggestion.Airport -> this.searchArea
        is SearchSuggestion.Spot -> this.searchArea
        is SearchSuggestion.Station -> this.searchArea
        is SearchSuggestion.Area -> throw IllegalStateException("Not applicable")
        is SearchSuggestion.Hotel -> throw IllegalStateException("Not applicable")
        is SearchSuggestion.Onsen -> throw IllegalStateException("Not applicable")
    }
}

/**
 * The arguments follow LocationEntity's positional order: latitude, longitude, search radius, zoom
 * level, then the top-bar type's dbValue.
 */
fun SearchType.LocationSearch.toLocationEntity(): LocationEntity {
    return LocationEntity(
        location.lat,
        location.lng,
        searchRadius,
        zoomLevel,
        topBarText.dbValue
    )
}

/**
 * Tags each filter value with the key that toRecentSearchFilters reads back and skips empty
 * strings; orEmpty treats null lists as empty, and roomEquipList goes out under the key
 * "roomEquip". The result is a set, so a value repeated in one list appears once. Example:
 * squeezeCondition ["a", "", "a"] and roomType ["x"] give {("squeezeCondition","a"),
 * ("roomType","x")}.
 */
fun RecentSearchFilters.toMutableSet(): MutableSet<Pair<String, String>> {
    val list = squeezeCondition.orEmpty()
        .filter { it.isNotEmpty() }
        .map { "squeezeCondition" to it } + roomCondition.orEmpty()
        .filter { it.isNotEmpty() }
        .map { "roomCondition" to it } + roomEquipList
        .filter { it.isNotEmpty() }
        .map { "roomEquip" to it } + roomType.orEmpty()
        .filter { it.isNotEmpty() }
        .map { "roomType" to it } + roomBedType.orEmpty()
        .filter { it.isNotEmpty() }
        .map { "roomBedType" to it }
    return list.toMutableSet()
}

/**
 * Reverses toMutableSet for a map grouped by key, and a missing key reads as an empty list. The
 * roomEquip values are joined into one comma-separated string, so ["a", "b"] becomes "a,b".
 * minCharge and maxCharge take only the first value and parse it with toInt, which throws
 * NumberFormatException on non-numeric text; a missing charge key gives null.
 */
fun Map<String, List<String>>.toRecentSearchFilters(): RecentSearchFilters {
    return RecentSearchFilters(
        getOrDefault("squeezeCondition", emptyList()),
        getOrDefault("roomCondition", emptyList()),
        getOrDefault("roomEquip", emptyList()).joinToString(","),
        getOrDefault("roomType", emptyList()),
        getOrDefault("roomBedType", emptyList()),
        getOrDefault("minCharge", emptyList()).firstOrNull()?.toInt(),
        getOrDefault("maxCharge", emptyList()).firstOrNull()?.toInt()
    )
}

/**
 * A null receiver or any non-keyword search gives false, and among keyword searches only a Hotel
 * suggestion gives true. The inner when lists every SearchSuggestion subtype, so adding a subtype
 * forces a decision here.
 */
fun SearchType?.isHotelKeywordSearch(): Boolean {
    return when (this) {
        is SearchType.KeywordSearch -> {
            when (suggestion) {
                is SearchSuggestion.Airport -> false
                is SearchSuggestion.Area -> false
                is SearchSuggestion.Hotel -> true
                is SearchSuggestion.Onsen -> false
                is SearchSuggestion.Spot -> false
                is SearchSuggestion.Station -> false
            }
        }
        else -> false
    }
}

/**
 * Same shape as isHotelKeywordSearch, but Airport, Onsen and Station suggestions give true.
 */
fun SearchType?.isAirportOrOnsenOrStationKeywordSearch(): Boolean {
    return when (this) {
        is SearchType.KeywordSearch -> {
            when (suggestion) {
                is SearchSuggestion.Airport -> true
                is SearchSuggestion.Onsen -> true
                is SearchSuggestion.Station -> true
                is SearchSuggestion.Area -> false
                is SearchSuggestion.Hotel -> false
                is SearchSuggestion.Spot -> false

            }
        }
        else -> false
    }
}

/**
 * Location searches centre on their own coordinates at INITIAL_ZOOM_LEVEL_LOCATION_SEARCH with no
 * tilt or bearing; every other type, including null through else, gets JAPAN_POSITION.
 */
fun SearchType?.toInitialPosition(): CameraPosition {
    return when (this) {
        is SearchType.LocationSearch -> {
            CameraPosition(
                LatLng(
                    this.location.lat,
                    this.location.lng,
                ),
                INITIAL_ZOOM_LEVEL_LOCATION_SEARCH,
                0f,
                0f
            )
        }
        is SearchType.BookmarkSearch -> {
            JAPAN_POSITION
        }
        is SearchType.KeywordSearch -> {
            JAPAN_POSITION
        }
        is SearchType.AreaSearch -> {
            JAPAN_POSITION
        }
        else -> JAPAN_POSITION
    }
}

/**
 * searchedAt is stamped with the clock at each call.
 */
fun SearchType.toSimpleSearch(
    checkInDate: LocalDate?,
    checkOutDate: LocalDate?,
    guests: Guests
): Search {
    // entityId is -1 here rather than a stored id, and toRecentSearchType copies it unchanged into
    // searchEntityId.
    return Search(
        entityId = -1,
        type = this,
        checkInDate = checkInDate,
        checkOutDate = checkOutDate,
        guests = guests,
        searchedAt = LocalDateTime.now()
    )
}

/**
 * Area and keyword searches show their own text as a plain string, and location searches show a
 * string resource from the LocationSearchType label. Bookmark searches return null, so no text is
 * built.
 */
fun SearchType.toTopBarText(): MessageConstructable? {
    return when (this) {
        is SearchType.AreaSearch -> {
            MessageConstructable.StringConstant(this.area.name)
        }
        is SearchType.LocationSearch -> {
            MessageConstructable.Resource.StringResource(this.topBarText.label)
        }

        is SearchType.KeywordSearch -> {
            MessageConstructable.StringConstant(this.suggestion.suggestion)
        }

        is SearchType.BookmarkSearch -> null
    }
}

/**
 * Only checkInDate decides, so a search with a check-in date but no check-out date still counts as
 * dated.
 */
fun SearchData.isDated(): Boolean = checkInDate != null

// Message resource and optional auxiliary resource for the no-provider snackbar
fun SearchType.toNoProviderSnackBarData(): Pair<Int, Int?> {
    // Area searches, keyword searches and normal location searches share one message pair. The map
    // search-area case uses its own message with no auxiliary resource, and bookmark searches
    // return -1 as the message id.
    return when (this) {
        is SearchType.AreaSearch, is SearchType.KeywordSearch -> Pair(
            R.string.no_provider_snackbar_error_message,
            R.string.no_provider_snackbar_aux_message
        )

        is SearchType.LocationSearch -> {
            when (topBarText) {
                LocationSearchType.NORMAL -> {
                    // Normal Location Search
                    Pair(
                        R.string.no_provider_snackbar_error_message,
                        R.string.no_provider_snackbar_aux_message
                    )
                }
                // Search Area button case
                LocationSearchType.MAP_SEARCH_AREA -> {
                    Pair(
                        R.string.map_search_area_no_provider_snackbar_msg,
                        null
                    )
                }
            }
        }

        is SearchType.BookmarkSearch -> {
            Pair(-1, null)
        }
    }
}
