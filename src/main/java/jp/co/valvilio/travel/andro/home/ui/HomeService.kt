package jp.co.valvilio.travel.andro.home.ui

import androidx.annotation.StringRes
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.testtags.HomeTag

/**
 * The services of the home tab's selector (written from its callers, the other home version's HomeContent, and
 * HomeTag's tabs): the hotel search panel, and nine services each opened as a web page, in HomeContent's order. Their
 * pages and titles are the old home's service buttons' (HomeTopBtnsListNewAdapter, the same nine in the same order).
 */
enum class HomeService(@StringRes val titleResId: Int, val url: String, val tag: String) {
    HOTEL(R.string.home_category_hotel, "", HomeTag.HOME_HOTEL_TAB),
    DP(R.string.rakuPackWebViewTitle, "https://trip.example/package/", HomeTag.HOME_DP_TAB),
    RENTAL_CAR(R.string.rentalCarWebViewTitle, "https://trip.example/cars/", HomeTag.HOME_RENTAL_CAR_TAB),
    BUS(R.string.busWebViewTitle, "https://trip.example/bus/", HomeTag.HOME_BUS_TAB),
    DAY_TRIP(R.string.dayUseWebViewTitle, "https://trip.example/dayuse/", HomeTag.HOME_DAY_TRIP_TAB),
    OVERSEAS_DP(R.string.overseasDpWebViewTitle, "https://trip.example/kaigai_package/", HomeTag.HOME_OVERSEAS_DP_TAB),
    OVERSEAS_FLIGHT(R.string.overseasAirWebViewTitle, "https://trip.example/air/", HomeTag.HOME_OVERSEAS_FLIGHT_TAB),
    OVERSEAS_HOTEL(R.string.overseasHotelWebViewTitle, "https://trip.example/kaigai_hotel/", HomeTag.HOME_OVERSEAS_HOTEL_TAB),
    EXPERIENCE(R.string.activitiesPageWebViewTitle, "https://experiences.trip.example/", HomeTag.HOME_EXPERIENCE_TAB),
    CAMP_SITE(R.string.campingPageWebViewTitle, "https://camp.trip.example/", HomeTag.HOME_CAMP_SITE_TAB),
}
