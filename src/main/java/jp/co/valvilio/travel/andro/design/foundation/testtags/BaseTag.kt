/*
 * String constants for the five bottom navigation buttons and the travel header icon button; each
 * value ends in NavButton or IconButton.
 */
package jp.co.valvilio.travel.andro.design.foundation.testtags

object BaseTag {
    const val BOTTOM_NAV_BOOKMARK = "bookmarkNavButton"
    const val BOTTOM_NAV_CAMPAIGN = "campaignNavButton"
    const val BOTTOM_NAV_HOME = "homeNavButton"
    const val BOTTOM_NAV_MY_BOOKINGS = "myBookingsNavButton"
    const val BOTTOM_NAV_MY_PAGE = "myPageNavButton"
    const val TRAVEL_HEADER_ICON_BUTTON = "travelHeaderIconButton"
}
