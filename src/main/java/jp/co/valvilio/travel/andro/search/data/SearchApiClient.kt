package jp.co.valvilio.travel.andro.search.data

import jp.co.valvilio.travel.andro.search.data.FilterPageType.*

fun FilterPageType.getChildTypes(isSettingNewFilters: Boolean = false): Set<FilterPageType> {
    // No type lists itself. The when has no else branch, so a new FilterPageType will not compile
    // until it is mapped here.
    return when (this) {
        FilterPageType.TOP -> {
            // With isSettingNewFilters, TOP yields no child types. The default false gives every
            // list and detail type except the bookmark ones.
            if (isSettingNewFilters) {
                emptySet()
            } else {
                setOf(
                    HOTEL_LIST_DATED,
                    HOTEL_LIST_UNDATED,
                    ROOM_PLAN_LIST_DATED,
                    ROOM_PLAN_LIST_UNDATED,
                    ROOM_DETAIL_DATED,
                    PLAN_DETAIL_DATED,
                    ROOM_DETAIL_UNDATED,
                    PLAN_DETAIL_UNDATED
                )
            }
        }
        // Hotel lists include TOP, while bookmark lists never include TOP or the hotel lists.
        HOTEL_LIST_DATED -> setOf(
            TOP,
            HOTEL_LIST_UNDATED,
            ROOM_PLAN_LIST_DATED,
            ROOM_PLAN_LIST_UNDATED,
            ROOM_DETAIL_DATED,
            PLAN_DETAIL_DATED,
            ROOM_DETAIL_UNDATED,
            PLAN_DETAIL_UNDATED
        )
        ROOM_PLAN_LIST_DATED -> setOf(
            ROOM_PLAN_LIST_UNDATED,
            ROOM_DETAIL_DATED,
            PLAN_DETAIL_DATED,
            ROOM_DETAIL_UNDATED,
            PLAN_DETAIL_UNDATED
        )
        // A detail page maps only to the same page with the other dating. The undated detail pages
        // below mirror this.
        ROOM_DETAIL_DATED -> setOf(ROOM_DETAIL_UNDATED)
        PLAN_DETAIL_DATED -> setOf(PLAN_DETAIL_UNDATED)
        BOOKMARK_SEARCH_HOTEL_LIST_DATED -> setOf(
            BOOKMARK_SEARCH_HOTEL_LIST_UNDATED,
            ROOM_PLAN_LIST_DATED,
            ROOM_PLAN_LIST_UNDATED,
            ROOM_DETAIL_DATED,
            PLAN_DETAIL_DATED,
            ROOM_DETAIL_UNDATED,
            PLAN_DETAIL_UNDATED
        )
        HOTEL_LIST_UNDATED -> setOf(
            TOP,
            HOTEL_LIST_DATED,
            ROOM_PLAN_LIST_DATED,
            ROOM_PLAN_LIST_UNDATED,
            ROOM_DETAIL_DATED,
            PLAN_DETAIL_DATED,
            ROOM_DETAIL_UNDATED,
            PLAN_DETAIL_UNDATED
        )
        ROOM_PLAN_LIST_UNDATED -> setOf(
            ROOM_PLAN_LIST_DATED,
            ROOM_DETAIL_UNDATED,
            PLAN_DETAIL_UNDATED,
            ROOM_DETAIL_DATED,
            PLAN_DETAIL_DATED
        )
        ROOM_DETAIL_UNDATED -> setOf(ROOM_DETAIL_DATED)
        PLAN_DETAIL_UNDATED -> setOf(PLAN_DETAIL_DATED)
        BOOKMARK_SEARCH_HOTEL_LIST_UNDATED -> setOf(
            BOOKMARK_SEARCH_HOTEL_LIST_DATED,
            ROOM_PLAN_LIST_DATED,
            ROOM_PLAN_LIST_UNDATED,
            ROOM_DETAIL_DATED,
            PLAN_DETAIL_DATED,
            ROOM_DETAIL_UNDATED,
            PLAN_DETAIL_UNDATED
        )
    }
}

/**
 * TOP counts as dated. With no else branch, every new type must be placed on one side.
 */
fun FilterPageType.isDated(): Boolean {
    return when (this) {
        TOP,
        HOTEL_LIST_DATED,
        ROOM_PLAN_LIST_DATED,
        ROOM_DETAIL_DATED,
        PLAN_DETAIL_DATED,
        BOOKMARK_SEARCH_HOTEL_LIST_DATED -> true
        HOTEL_LIST_UNDATED,
        ROOM_PLAN_LIST_UNDATED,
        ROOM_DETAIL_UNDATED,
        PLAN_DETAIL_UNDATED,
        BOOKMARK_SEARCH_HOTEL_LIST_UNDATED -> false
    }
}
