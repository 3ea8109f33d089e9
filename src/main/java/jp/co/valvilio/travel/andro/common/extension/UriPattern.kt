/*
 * Holds URI templates for https links and travelapp custom-scheme links, where each brace
 * placeholder names a path or query value the pattern captures.
 */
package jp.co.valvilio.travel.andro.common.extension

object UriPattern {
    // Universal Link, App Link
    const val PLAN_DETAIL_PAGE_DEEPLINK = "https://hotel.travel.example/PLAN/{providerId}/{planId}"
    /**
     * It has no placeholders, so it captures no values.
     */
    const val HOME_SCREEN_DEEPLINK = "https://travel.example/"
    const val HOTEL_DETAIL_DEEPLINK_PATTERN_1 =
        "https://travel.example/HOTEL/{providerId}/{deeplinkSecondParam}.html"
    const val HOTEL_DETAIL_DEEPLINK_PATTERN_2 =
        "https://travel.example/{deeplinkSecondParam}/{providerId}/"
    const val HOTEL_DETAIL_DEEPLINK_PATTERN_3 =
        "https://travel.example/HOTEL/{providerId}/{deeplinkSecondParam}/"
    /**
     * Same shape as pattern 3, with a trailing themeId segment added.
     */
    const val HOTEL_DETAIL_DEEPLINK_PATTERN_4 =
        "https://travel.example/HOTEL/{providerId}/{deeplinkSecondParam}/{themeId}/"
    /**
     * Here providerId comes from the f_no query parameter, not from a path segment.
     */
    const val HOTEL_DETAIL_DEEPLINK_PATTERN_5 =
        "https://hotel.travel.example/{deeplinkSecondParam}/?f_no={providerId}"
    const val HOTEL_DETAIL_DEEPLINK_PATTERN_6 =
        "https://hotel.travel.example/{deeplinkSecondParam}/{providerId}/"
    const val HOTEL_DETAIL_DEEPLINK_REVIEW =
        "https://review.travel.example/hotel/{deeplinkSecondParam}/{providerId}/"
    /**
     * Two placeholders share one path segment, split by a hyphen.
     */
    const val PROVIDER_LIST_YADO_ORDER = "https://search.travel.example/ds/yado/{areaChu}/{subArea}-{order}"
    const val PROVIDER_LIST_YADO_RECOMMEND =
        "https://travel.example/yado/{areaChu}/{subArea}.html"

    const val ROOM_LIST_DETAIL_PAGE_PLAN_LIST_DEEPLINK =
        "https://hotel.travel.example/hotelinfo/{planPath}/{providerId}"


    // Custom scheme app links
    const val APP_LINK_PROVIDER_TOP = "travelapp://hotel/detail/{providerId}?tab={tab}"
    /**
     * Custom-scheme counterpart of PLAN_DETAIL_PAGE_DEEPLINK, with the same providerId and planId
     * placeholders.
     */
    const val APP_LINK_PLAN_DETAIL = "travelapp://hotel/plan/{providerId}/{planId}"

}
