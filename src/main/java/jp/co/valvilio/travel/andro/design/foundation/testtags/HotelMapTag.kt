/*
 * Lists the identifiers for the hotel map screen. They cover the map area, marker and list
 * buttons, zoom controls, the coordinate texts with their copy button, the search-this-area and
 * filter buttons, and the card with its child elements. Every value begins with map and all of
 * them are distinct.
 */
package jp.co.valvilio.travel.andro.design.foundation.testtags

/**
 * 目的・利用方法: ホテルマップ画面の UI 要素に付与するテスト用タグ（testTag）をまとめる。
 */
object HotelMapTag {
    // 地図表示エリア
    const val MAP_MAP_AREA_VIEW = "mapMapAreaView"

    // ホテルマーカーとリスト表示ボタン
    const val MAP_HOTEL_MARKER_BUTTON = "mapHotelMarkerButton"
    const val MAP_HOTEL_LIST_BUTTON = "mapHotelListButton"

    // ズーム関連
    const val MAP_ZOOM_INDICATOR_BUTTON = "mapZoomIndicatorButton"
    const val MAP_ZOOM_BUTTON = "mapZoomButton"

    // 緯度経度・位置ズームカード・コピー
    const val MAP_LAT_TEXT = "mapLatText"
    const val MAP_LONG_TEXT = "mapLongText"
    const val MAP_POSITION_ZOOM_CARD = "mapPositionZoomCard"
    const val MAP_COPY_BUTTON = "mapCopyButton"

    // このエリアで検索ボタン
    const val MAP_SEARCH_THIS_AREA_BUTTON = "mapSearchThisAreaButton"

    // フィルターボタンとマップカード
    const val MAP_FILTER_BUTTON = "mapFilterButton"
    /**
     * The card itself uses mapProviderCard, while its children below use the mapHotelCard prefix.
     * A prefix search on the card's own value does not reach them.
     */
    const val MAP_PROVIDER_CARD = "mapProviderCard"

    // マップカード子要素用タグ
    const val MAP_HOTEL_CARD_FAVORITE_TOGGLE = "mapHotelCardFavoriteToggle"
    const val MAP_HOTEL_CARD_IMAGE_IMAGE = "mapHotelCardImageImage"
    const val MAP_HOTEL_CARD_RATING_STAR_ICON = "mapHotelCardRatingStarIcon"
    const val MAP_HOTEL_CARD_REMAINED_NUMBER_OF_ROOMS_TEXT = "mapHotelCardRemainedNumberOfRoomsText"
    const val MAP_HOTEL_CARD_PROVIDER_TITLE_TEXT = "mapHotelCardProviderTitleText"
    const val MAP_HOTEL_CARD_GUEST_DESCRIPTION_TEXT = "mapHotelCardGuestDescriptionText"
    const val MAP_HOTEL_CARD_FINAL_PRICE_TEXT = "mapHotelCardFinalPriceText"
    const val MAP_HOTEL_CARD_ORIGINAL_PRICE_TEXT = "mapHotelCardOriginalPriceText"
    const val MAP_HOTEL_CARD_TAX_INCLUDED_TEXT = "mapHotelCardTaxIncludedText"
    const val MAP_HOTEL_CARD_PROVIDER_PRICE_TEXT = "mapHotelCardProviderPriceText"
}
