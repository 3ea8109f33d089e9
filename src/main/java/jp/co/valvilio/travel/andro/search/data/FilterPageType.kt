/*
 * Lists the screens a filter request can target, each carrying the page name sent for it.
 */
package jp.co.valvilio.travel.andro.search.data

import kotlinx.serialization.Serializable

@Serializable
enum class FilterPageType(val pageName: String) {
    TOP("TOP"),
    HOTEL_LIST_DATED("HOTEL_LIST_DATED"),
    ROOM_PLAN_LIST_DATED("ROOM_PLAN_LIST_DATED"),
    ROOM_DETAIL_DATED("ROOM_DETAIL_DATED"),
    PLAN_DETAIL_DATED("PLAN_DETAIL_DATED"),

    HOTEL_LIST_UNDATED("HOTEL_LIST_UNDATED"),
    ROOM_PLAN_LIST_UNDATED("ROOM_PLAN_LIST_UNDATED"),
    ROOM_DETAIL_UNDATED("ROOM_DETAIL_UNDATED"),
    PLAN_DETAIL_UNDATED("PLAN_DETAIL_UNDATED"),

    /**
     * The bookmark entries reuse the hotel list page names, so pageName alone cannot tell them
     * apart.
     */
    BOOKMARK_SEARCH_HOTEL_LIST_DATED("HOTEL_LIST_DATED"),
    BOOKMARK_SEARCH_HOTEL_LIST_UNDATED("HOTEL_LIST_UNDATED"),
}
