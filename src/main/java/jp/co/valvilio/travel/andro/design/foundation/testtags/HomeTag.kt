/*
 * Collects the identifiers for the home screen. They are grouped as header items, ten service
 * tabs, a campaign banner with the main search controls, the recent-search card, the
 * provider-history card and the filter chips. Values follow the pattern home + element name in
 * lowerCamelCase, and all of them are distinct within the object.
 */
package jp.co.valvilio.travel.andro.design.foundation.testtags

/**
 * 目的・利用方法: ホーム画面の UI 要素に付与するテスト用タグ（testTag）や識別子をまとめる。
 */
object HomeTag {
    // HOME SCREEN COMPONENTS
    const val HOME_HEADER_AREA = "homeHeaderArea"
    /**
     * The value inserts Screen after home, which the constant name does not. Anything matching
     * this element must use the string exactly as written.
     */
    const val HOME_APP_LOGO_IMAGE = "homeScreenAppLogoImage"
    const val HOME_NOTIFICATION_BELL_ICON = "homeNotificationBellIcon"
    const val HOME_POINT_UP_BANNER = "homePointUpBanner"
    const val HOME_MEMBER_POINT_INFO_ICON = "homeMemberPointInfoIcon"

    const val HOME_HOTEL_TAB = "homeHotelTab"
    const val HOME_RENTAL_CAR_TAB = "homeRentalCarTab"
    const val HOME_EXPERIENCE_TAB = "homeExperienceTab"
    const val HOME_BUS_TAB = "homeBusTab"
    const val HOME_OVERSEAS_HOTEL_TAB = "homeOverseasHotelTab"
    const val HOME_OVERSEAS_FLIGHT_TAB = "homeOverseasFlightTab"
    const val HOME_DP_TAB = "homeDpTab"
    const val HOME_OVERSEAS_DP_TAB = "homeOverseasDpTab"
    const val HOME_CAMP_SITE_TAB = "homeCampSiteTab"
    const val HOME_DAY_TRIP_TAB = "homeDayTripTab"

    const val HOME_CAMPAIGN_BANNER = "homeCampaignBanner"
    const val HOME_MAIN_SEARCH_COMPONENT = "homeMainSearchComponent"
    const val HOME_DESTINATION_INPUT_TEXT_FIELD = "homeDestinationInputTextField"
    const val HOME_DATE_SELECTOR_BUTTON = "homeDateSelectorButton"
    const val HOME_GUEST_SELECTOR_BUTTON = "homeGuestSelectorButton"
    const val HOME_SEARCH_BUTTON = "homeSearchButton"
    const val HOME_MAP_BUTTON = "homeMapButton"

    const val HOME_RECENT_SEARCH_SECTION = "homeRecentSearchSection"
    const val HOME_RECENT_SEARCH_CARD = "homeRecentSearchCard"
    /**
     * Card child tags extend the card's own value with a field name. For example,
     * HOME_RECENT_SEARCH_CARD and its three text tags all begin with homeRecentSearchCard.
     */
    const val HOME_RECENT_SEARCH_CARD_LOCATION_TEXT = "homeRecentSearchCardLocationText"
    const val HOME_RECENT_SEARCH_CARD_CHECK_IN_DATE_TEXT = "homeRecentSearchCardCheckInDateText"
    const val HOME_RECENT_SEARCH_CARD_GUEST_NUM_TEXT = "homeRecentSearchCardGuestNumText"

    const val HOME_PROVIDER_HISTORY_SECTION = "homeProviderHistorySection"
    const val HOME_PROVIDER_HISTORY_CARD = "homeProviderHistoryCard"
    const val HOME_PROVIDER_HISTORY_CARD_IMAGE = "homeProviderHistoryCardImage"
    const val HOME_PROVIDER_HISTORY_CARD_AREA_NAME_TEXT = "homeProviderHistoryCardAreaNameText"
    const val HOME_PROVIDER_HISTORY_CARD_NAME_TEXT = "homeProviderHistoryCardNameText"
    /**
     * This value contains Card although the constant name does not. It therefore shares the
     * homeProviderHistoryCard prefix with the card's other child tags.
     */
    const val HOME_PROVIDER_HISTORY_SEE_MORE_BUTTON = "homeProviderHistoryCardSeeMoreButton"
    const val HOME_PROVIDER_HISTORY_CARD_TRAVEL_RATING_STAR = "homeProviderHistoryCardTravelRatingStar"
    const val HOME_PROVIDER_HISTORY_CARD_PRICE_TEXT = "homeProviderHistoryCardPriceText"

    // FILTER
    const val HOME_FILTER_CHIPS = "homeFilterChips"
    const val HOME_FILTER_ADD_BUTTON = "homeFilterAddButton"
    const val HOME_FILTER_EXPAND_BUTTON = "homeFilterExpandButton"
    const val HOME_FILTER_CHIP_ITEM = "homeFilterChipItem"
    /**
     * This value extends homeFilterChipItem with PriceRange. A prefix match on the plain chip item
     * value would therefore find both tags.
     */
    const val HOME_FILTER_CHIP_ITEM_PRICE_RANGE = "homeFilterChipItemPriceRange"
}
