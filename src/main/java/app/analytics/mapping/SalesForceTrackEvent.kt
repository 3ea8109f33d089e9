/*
 * Turns a hotel search into a Salesforce tracking payload, and every other analytics service gets
 * null from getParams. For Salesforce, dates, guest counts and the charge range are gathered into
 * a parameter map. Area-path segments or the keyword query are merged in according to the search
 * type, nulls are dropped and the rest become strings. The surviving pairs are joined into a
 * slash-separated search string, wrapped with the user key in a Payload, and JSON-encoded under
 * the single key "Payload".
 */
package app.analytics.mapping

import kotlinx.serialization.json.Json
import app.analytics.mapping.SalesForceParam.*
import search.tracker.model.Payload
import search.tracker.model.UserInfo
import jp.co.valvilio.travel.andro.analytics.core.AnalyticEvent
import jp.co.valvilio.travel.andro.analytics.core.AnalyticServiceType
import jp.co.valvilio.travel.andro.analytics.core.AnalyticServiceType.Adjust
import jp.co.valvilio.travel.andro.analytics.core.AnalyticServiceType.Adobe
import jp.co.valvilio.travel.andro.analytics.core.AnalyticServiceType.FirebaseAnalytics
import jp.co.valvilio.travel.andro.analytics.core.AnalyticServiceType.Logger
import jp.co.valvilio.travel.andro.analytics.core.AnalyticServiceType.Rat
import jp.co.valvilio.travel.andro.analytics.core.AnalyticServiceType.Salesforce
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.search.data.Search
import jp.co.valvilio.travel.andro.search.data.SearchSuggestion.Airport
import jp.co.valvilio.travel.andro.search.data.SearchSuggestion.Area
import jp.co.valvilio.travel.andro.search.data.SearchSuggestion.Hotel
import jp.co.valvilio.travel.andro.search.data.SearchSuggestion.Onsen
import jp.co.valvilio.travel.andro.search.data.SearchSuggestion.Spot
import jp.co.valvilio.travel.andro.search.data.SearchSuggestion.Station
import jp.co.valvilio.travel.andro.search.data.SearchType.AreaSearch
import jp.co.valvilio.travel.andro.search.data.SearchType.BookmarkSearch
import jp.co.valvilio.travel.andro.search.data.SearchType.KeywordSearch
import jp.co.valvilio.travel.andro.search.data.SearchType.LocationSearch

/**
 * chargeMin and chargeMax may be null, in which case their entries drop out of the payload.
 */
class SalesForceTrackEvent(
    private val userKey: String,
    private val search: Search,
    private val chargeMin: Money?,
    private val chargeMax: Money?,
) : AnalyticEvent("SalesForceTrackEvent") {
    // 必要なパラメータを追加していく
    override fun getParams(type: AnalyticServiceType): Map<String, Any>? = when (type) {
        // Returning null for these services means this event contributes no parameters to them.
        Rat -> null
        Adobe -> null
        Logger -> null
        Adjust -> null
        FirebaseAnalytics -> null

        Salesforce -> {
            // Any entry may be null, for example the date parts of an undated search, and nulls
            // are filtered out later rather than here. toPlainString writes the charge amounts in
            // plain digits, with no exponent form.
            val params = mapOf(
                CHECKIN_YEAR to search.checkInDate?.year,
                CHECKIN_MONTH to search.checkInDate?.monthValue,
                CHECKIN_DAY to search.checkInDate?.dayOfMonth,
                CHECKOUT_YEAR to search.checkOutDate?.year,
                CHECKOUT_MONTH to search.checkOutDate?.monthValue,
                CHECKOUT_DAY to search.checkOutDate?.dayOfMonth,
                ADULT_NUM to search.guests.nAdults,
                UPCLASS_NUM to search.guests.nHighElementaryStudent,
                LOWCLASS_NUM to search.guests.nLowElementaryStudent,
                INFANT_WITH_MB_NUM to search.guests.nKidsMealFuton,
                INFANT_WITH_M_NUM to search.guests.nKidsMealOnly,
                INFANT_WITH_B_NUM to search.guests.nKidsFutonOnly,
                INFANT_WITHOUT_MB_NUM to search.guests.nKidsNone,
                ROOM_NUM to search.guests.nRooms,
                CHARGE_MIN to chargeMin?.amount?.toPlainString(),
                CHARGE_MAX to chargeMax?.amount?.toPlainString(),
            )
            // Area path segments map to these keys by position. For example, pathId "a.b.c" yields
            // AREA_LARGE=a, AREA_MIDDLE=b and AREA_SMALL=c, and AREA_DETAIL is left out.
            val areaKeys = arrayOf(
                AREA_LARGE,
                AREA_MIDDLE,
                AREA_SMALL,
                AREA_DETAIL
            )
            // Location and bookmark searches send no parameters at all
            val trackedParams: Map<SalesForceParam, Any?> =
                when (val type = search.type) {
                    is AreaSearch ->
                        type.area.pathId
                            .split(".")
                            .mapIndexed { i, value -> areaKeys[i] to value }
                            .toMap() + params

                    is LocationSearch -> emptyMap()
                    is BookmarkSearch -> emptyMap()
                    is KeywordSearch -> when (val suggestion = type.suggestion) {
                        is Airport, is Spot, is Hotel, is Onsen, is Station ->
                            params + (KEYWORD_SEARCH_QUERY to suggestion.suggestion)
                        is Area ->
                            suggestion.pathId
                                .split(".")
                                .mapIndexed { i, value -> areaKeys[i] to value }
                                .toMap() + params
                    }
                }
            // Output order follows map insertion: area segments come before the common parameters,
            // while the keyword query is appended after them. If nothing survives the null filter,
            // takeIf makes the whole result null.
            trackedParams.filterValues {
                it != null
            }.map { (k, v) -> k.paramName to v.toString() }.toMap().takeIf { it.isNotEmpty() }
                ?.let {
                    // Example: two surviving pairs with names p and q and values 1 and 2 give the
                    // search string APPSE/Android/p=1/q=2.
                    Payload(
                        search = "APPSE/Android/${it.map { (k, v) -> "$k=$v" }.joinToString("/")}",
                        userInfo = UserInfo(userKey),
                    )
                }?.let {
                    // The serialized Payload is the only entry in the returned map, so Salesforce
                    // receives the whole event as one JSON string.
                    mapOf(
                        "Payload" to Json.encodeToString(Payload.serializer(), it)
                    )
                }
        }
    }
}
